/*
 * Manages the life of numbered payment documents issued for granted credits and refunds: issuing
 * and printing them in batches, cancelling them, reissuing them under new numbers, restoring them
 * and marking them delivered. Every status change first passes validarEstatusNuevo. Its transition
 * table uses status ids read from the "file" resource bundle when the instance is built. Each flow
 * then updates the linked loan status, refund (Devolucion) or cancellation record through the
 * injected DAOs and services, and writes an audit entry; a failed audit write is only logged.
 * Issuing runs imprimirDocumentoLote, then validarNumDocumentoNoEmitido and validarVigente, then
 * guardarRegistroDocumento for each credit and guardarOrdenDescuento for loans, and finally the
 * reporting service, which returns the printable batch. Most methods report failure by returning
 * false or null rather than throwing.
 */
package net.evdator.application.service.impl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IBitacoraDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusDevolucionDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusDocumentosDAO;
import net.evdator.application.integration.dao.ICatalogoFormaPagoDAO;
import net.evdator.application.integration.dao.ICatalogoMotivoCancelacionDocumentoDAO;
import net.evdator.application.integration.dao.IConceptoOdDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.dao.IDocumentoCanceladoDAO;
import net.evdator.application.integration.dao.IDocumentoDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPlazaDAO;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatEstatusDev;
import net.evdator.application.integration.entity.CatEstatusDoc;
import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.integration.entity.CatModulo;
import net.evdator.application.integration.entity.CatMotCanDoc;
import net.evdator.application.integration.entity.CatMotCanPres;
import net.evdator.application.integration.entity.CatOperacion;
import net.evdator.application.integration.entity.CatTipoOd;
import net.evdator.application.integration.entity.CatTipoRegOd;
import net.evdator.application.integration.entity.ConceptoOd;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.DocCancelado;
import net.evdator.application.integration.entity.DocCanceladoId;
import net.evdator.application.integration.entity.Documento;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.CRUDCatalogoEstatusODService;
import net.evdator.application.service.CRUDCatalogoEstatusPrestamoService;
import net.evdator.application.service.CRUDCatalogoTipoOdService;
import net.evdator.application.service.CRUDCatalogoTipoRegistroODService;
import net.evdator.application.service.CancelacionPrestamoService;
import net.evdator.application.service.DevolucionService;
import net.evdator.application.service.DocumentoService;
import net.evdator.application.service.EstatusCreditoService;
import net.evdator.application.service.EstatusPrestamoService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DocumentoReporteVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DocumentoServiceImpl implements DocumentoService {

	@Autowired @Qualifier("documentoDAO")
	private IDocumentoDAO				documentoDAO;
	
	@Autowired @Qualifier("documentoCanceladoDAO")
	private IDocumentoCanceladoDAO				documentoCanceladoDAO;
	
	@Autowired @Qualifier("cCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO			creditoOtorgadoDAO;
	
	@Autowired @Qualifier("crudCatalogoEstatusDevolucionDAO")
	private ICatalogoEstatusDevolucionDAO catalogoEstatusDevolucionDAO;

	@Autowired @Qualifier("devolucionesDAO")
	private IDevolucionesDAO			devolucionesDAO;
	
	@Autowired @Qualifier("bitacoraDao")
	private IBitacoraDAO bitacoraDAO;
	
	@Autowired @Qualifier("cDerechohabienteDAO")
	private IDerechohabienteDAO derechohabienteDAO;
	
	@Autowired @Qualifier("plazaDAO")
	private IPlazaDAO plazaDAO;
	
	@Autowired @Qualifier("devolucionService")
	private DevolucionService devolucionService;
	
	@Autowired @Qualifier("crudOrdenesDescuentoDAO")
	private IOrdenesDescuentoDAO 		odDAO;
	
	@Autowired @Qualifier("crudCatalogoEstatusPrestamoService")
	private CRUDCatalogoEstatusPrestamoService crudCatalogoEstatusPrestamoService;
	
	@Autowired @Qualifier("cEstatusPrestamoDAO")
	private IEstatusPrestamoDAO cEstatusPrestamoDAO;
	
	@Autowired @Qualifier("crudCatalogoTipoOdService")
	private CRUDCatalogoTipoOdService			crudCatalogoTipoOdService;
	
	@Autowired @Qualifier("crudCatalogoEstatusODService")
	private CRUDCatalogoEstatusODService		crudCatalogoEstatusODService;
	
	@Autowired @Qualifier("crudCatalogoTipoRegistroODService")
	private CRUDCatalogoTipoRegistroODService	crudCatalogoTipoRegistroODService;
	
	@Autowired @Qualifier("conceptoOdDAO")
	private IConceptoOdDAO					conceptoOdDAO;
	
	@Autowired @Qualifier(value="crudCatalogoFormaPagoDAO")
	private ICatalogoFormaPagoDAO 			catalogoFormaPagoDAO;
	
	@Autowired @Qualifier("crudCatalogoMotivoCancelacionDocumentoDAO")
	private ICatalogoMotivoCancelacionDocumentoDAO iCatalogoMotivoCancelacionDocumentoDAO;
	
	@Autowired @Qualifier("crudCatalogoEstatusDocumentosDAO")
	private ICatalogoEstatusDocumentosDAO iCatalogoEstatusDocumentosDAO;
	
	@Autowired @Qualifier("cEstatusPrestamoService")
	private EstatusPrestamoService cEstatusPrestamoService;
	
	@Autowired @Qualifier("cCancelacionPrestamoService")
	private CancelacionPrestamoService cCancelacionPrestamoService;
	
	@Autowired @Qualifier("estatusCreditoService")
	private EstatusCreditoService estatusCreditoService;
	
	/**
	 * Loaded while the instance is built and before the status fields below, which depend on it
	 * because field initializers run in declaration order. A missing bundle or key, or a
	 * non-numeric value, makes construction itself fail.
	 */
	ResourceBundle rb=ResourceBundle.getBundle("file");
	
	@Qualifier("reportingService")
	@Autowired
	private  ReportingServiceBeanService reportingService;
	
	/**
	 * Lets the reporting service be set outside autowiring; every batch print in this class reads
	 * this field.
	 */
	public void setReportingService(
			ReportingServiceBeanService reportingService) {
		this.reportingService = reportingService;
	}

	/**
	 * Document status ids come from configuration, so the code compares against these fields with
	 * equals rather than with literal numbers. validarEstatusNuevo, validarNuevoEstatusPrestamo
	 * and the cancel, restore, reissue and deliver flows all depend on them.
	 */
	Integer idEstatusNoEmitido = Integer.parseInt( rb.getString("documento.estatus.noEmitido"));
	Integer idEstatusEmitido = Integer.parseInt( rb.getString("documento.estatus.Emitido"));
	Integer idEstatusCancelado = Integer.parseInt( rb.getString("documento.estatus.Cancelado"));
	Integer idEstatusReexpedido = Integer.parseInt( rb.getString("documento.estatus.Reexpedido"));
	Integer idEstatusRestaurado = Integer.parseInt( rb.getString("documento.estatus.Restaurado"));
	Integer idEstatusEntregado = Integer.parseInt( rb.getString("documento.estatus.Entregado"));
	/**
	 * Refund status written on the issuing path when a refund document is saved. It is separate
	 * from idEstatusDevolucionEjercida below, which is a fixed literal.
	 */
	Integer idEstatusEjercida = Integer.parseInt( rb.getString("devolucion.estatus.ejercida"));
	Integer idPrestamoEstatusEmitido = Integer.parseInt( rb.getString("prestamo.estatus.emitido"));
	
	/**
	 * Fixed refund status used by restaurarDocumento. After a refund document is issued, the same
	 * value is also passed to cambiarEstatusPrestamo as a loan status id.
	 */
	Integer	idEstatusDevolucionEjercida = 60;
	/**
	 * Module and user ids stamped on the rows written by guardarBitacora; they are not taken from
	 * the caller.
	 */
	Integer idUsuario = 13;
	Integer idCatModulo = 1;
	
	/**
	 * Report image path filled by obtenerPathReporte at the start of reexpedirDocumentoList and
	 * set on that method's report filter. As instance state, it holds whatever the latest call
	 * loaded.
	 */
	private String pathImage="";

	/**
	 * Forces id 0 so that merge treats the entity as new. Always returns true, so failures surface
	 * only as exceptions from the DAO.
	 */
	public boolean guardarDevolucion(Documento documento) {
		//guardar
		documento.setIdDocumento(0);
		documentoDAO.merge(documento);
		return true;
	}

	/**
	 * The DAO takes the same filters in a different order: estatus moves to the tenth slot and
	 * unidadAdmin to the last. Keep the mapping aligned when either signature changes.
	 */
	public List<Documento> buscarDocumentos(int estatus, int entidad, int delegacion, int oficina, int unidadAdmin, int tipoDocumento, Integer numDocumentoInicial, Integer numDocumentoFinal, Date fechaEmisionInicial, Date fechaEmisionFinal, Integer numRenrivan){
		List<Documento>list = documentoDAO.buscarDocumentos(entidad, delegacion, oficina, tipoDocumento, numDocumentoInicial, numDocumentoFinal, fechaEmisionInicial, fechaEmisionFinal, numRenrivan, estatus, unidadAdmin);
		return list;
	}
	
	public List<CreditoOtorgado> buscarNoEmitidos(Date fechaOtorgamientoInicio, Date fechaOtorgamientoFin, int entidad, int delegacion,
			int oficina, int tipoDocumento, Integer numRenrivan, Integer formaPago) {
		// Credits awaiting a loan document: the literal filter values (0d, empty strings, 7, 0)
		// are fixed here and only the date range, location, renrivan and payment form come from
		// the caller.
		return creditoOtorgadoDAO.buscarPrestamo(entidad, delegacion, oficina, 0d, "", numRenrivan, "", 7, 0, fechaOtorgamientoInicio, fechaOtorgamientoFin, formaPago);
	}

	public List<CreditoOtorgado> buscarDevolucionesNoEmitidas(Date fechaOtorgamiento, int entidad, int delegacion,
			int oficina, int tipoDocumento, Integer numRenrivan, Integer formaPago) {
		// Same query as buscarNoEmitidos but with the literal 59, and the single date is used as
		// both ends of the range, so only that day matches.
		return creditoOtorgadoDAO.buscarPrestamo(entidad, delegacion, oficina, 0d, "", numRenrivan, "", 59, 0, fechaOtorgamiento, fechaOtorgamiento, formaPago);
	}

	/**
	 * Builds an unsaved document for one credit; the id stays null until merge assigns one. The
	 * amount is the credit's net amount, the cash desk (caja) is the credit's office id and the
	 * payment form comes from the credit's request, so a credit without creditoSol or oficina
	 * throws NullPointerException.
	 */
	public Documento llenarDatosDocumento(Integer numDocumento, CreditoOtorgado credito) {
		Documento doc = new Documento();
		doc.setCreditoOtorgado(credito);
		doc.setFechaEmision(new Date());
		doc.setNumeroDocumento(numDocumento);
		doc.setMonto(credito.getImporteLiquido());
		doc.setIdDocumento(null);
		
		//estatus
		CatEstatusDoc estatusDoc = new CatEstatusDoc();
		// Status id 1 is set directly rather than through idEstatusNoEmitido, and only the id is
		// filled, so the entity acts as a reference to an existing catalog row.
		estatusDoc.setIdCatEstatusDoc(1);
		
		CatFormaPago formaPago = credito.getCreditoSol().getCatFormaPago();
		
		doc.setCaja(credito.getCatOficina().getIdCatOficina());
		doc.setCatFormaPago(formaPago);
		doc.setCatEstatusDoc(estatusDoc);
		
		return doc;
	}
	
	/**
	 * How cancellation works depends on the kind of document. A document with a refund cancels the
	 * refund first, while a loan document records a new loan status and a cancellation record. A
	 * document with neither, or whose earlier step fails, keeps resultado at 0 and returns false.
	 * Only after the status change succeeds is a DocCancelado row saved with the caller's reason,
	 * followed by the audit entry. Any exception is printed and turned into false.
	 */
	@Override
	public boolean cancelarDocumento(Integer idDocumento, Integer idMotivoCancelado, boolean prestamo, ClientInfoVO clientInfo) {
		int resultado = 0;
		
		try{
			
			Documento documento = (Documento) documentoDAO.findById(idDocumento);
			
			System.out.println("<<<<<<<<<<<<< validando estatus nuevo documento");
			
			// Proceeds only when the document's current status allows a move to Cancelado;
			// otherwise resultado stays 0.
			if(validarEstatusNuevo(idDocumento, idEstatusCancelado)) {
				
				boolean presupuestoAfectado=true;
				
				// Obtiene la devolucion asociada al documento
				System.out.println("<<<<<<<<<<<<< obteniendo devolucion");
				
				Devolucion devolucion = obtenerDevolucion(documento);
				
				if(devolucion != null) {
					
					System.out.println("<<<<<<<<<<<<< obtuvo devolucion");
					
					// The delegation is resolved through the beneficiary's plaza, and 0 means it
					// could not be found. A null or 0 result skips the refund cancellation, so the
					// method returns false.
					Integer idDelegacion = obtenerIdDelegacion(devolucion);
					
					System.out.println("<<<<<<<<<<<<< idDelegacion - " + idDelegacion);
					
					System.out.println("<<<<<<<<<<<<< cancelando devolucion");
					
					//Cancelar Devolucion
					if(idDelegacion != null && idDelegacion != 0 && devolucionService.cancelarDevolucion(devolucion, idDelegacion, clientInfo)) {
						
						System.out.println("<<<<<<<<<<<<< cancelando documento");
						
						//Cancelar Documento
						resultado = (Integer)documentoDAO.cambiarEstatusDocumento(idDocumento, idEstatusCancelado);
					}
				} 
				else {
					
					System.out.println("<<<<<<<<<<<<< no es devolucion");
					
					// Refund-less loan documents only. The EstatusPrestamo and CancelaPrestamo are
					// built with empty catalog objects and passed on with operation 2 and estatus
					// "0". The document status changes only if cancelarPrestamoCancelaPrestamo
					// returns true.
					if(prestamo) {
						EstatusPrestamo estatusPrestamo = new EstatusPrestamo();
						CatEstatusPres catEstatusPres = new CatEstatusPres();
						
						CancelaPrestamo cancelaPrestamo = new CancelaPrestamo();
						CatMotCanPres catMotCanPres = new CatMotCanPres();
						
						estatusPrestamo.setIdEstatusPrestamo(0);
						estatusPrestamo.setCreditoOtorgado(documento.getCreditoOtorgado());
						estatusPrestamo.setFechaEstatus(new Date());
						estatusPrestamo.setCatEstatusPres(catEstatusPres);
						Integer operacion=2;
						
						System.out.println("<<<<<<<<<<<<< autorizando estatus prestamo");
						
						cEstatusPrestamoService.autorizarPrestamoEstatusPrestamo(estatusPrestamo, operacion);
						
						cancelaPrestamo.setIdCancelaPrestamo(0);
						cancelaPrestamo.setCreditoOtorgado(documento.getCreditoOtorgado());
						cancelaPrestamo.setFecha(new Date());
						// The cancelling user comes from clientInfo, so a null clientInfo fails
						// here and the outer catch returns false.
						cancelaPrestamo.setIdUsuario(clientInfo.getIdUser());
						cancelaPrestamo.setOficio(null);
						cancelaPrestamo.setCatMotCanPres(catMotCanPres);
						cancelaPrestamo.setEstatus("0");
						
						System.out.println("<<<<<<<<<<<<< cancelando prestamo");
						
						if(cCancelacionPrestamoService.cancelarPrestamoCancelaPrestamo(cancelaPrestamo)) {
							
							System.out.println("<<<<<<<<<<<<< cancelando documento");
							
							resultado = (Integer)documentoDAO.cambiarEstatusDocumento(idDocumento, idEstatusCancelado);
						}
					}
				}
			}
			
			// resultado holds the value returned by cambiarEstatusDocumento, and 0 is treated as
			// failure.
			if(resultado == 0) {
				return false;
			}
			else {
				// The cancellation record is keyed on document, reason, current time and estatus
				// "0". Its reason object carries only the id passed by the caller.
				Calendar calActual = Calendar.getInstance();
				DocCancelado docCancelado = new DocCancelado();
				
				CatMotCanDoc catMotCanDoc = new CatMotCanDoc();
				DocCanceladoId docCanceladoId = new DocCanceladoId();
				
				catMotCanDoc.setIdCatMotCanDoc(idMotivoCancelado);
				docCanceladoId.setIdDocumento(idDocumento);
				docCanceladoId.setIdCatMotCanDoc(idMotivoCancelado);
				docCanceladoId.setFecha(calActual.getTime());
				docCanceladoId.setEstatus("0");
				
				docCancelado.setDocumento(documento);
				docCancelado.setCatMotCanDoc(catMotCanDoc);
				docCancelado.setId(docCanceladoId);
				
				System.out.println("<<<<<<<<<<<<< guardando en doc cancelado");
				
				documentoCanceladoDAO.save(docCancelado);
				
				System.out.println("<<<<<<<<<<<<< guardando bitacora");
				try {					
					// The audit write is best effort: any exception is logged and the cancellation
					// still returns true.
					BitacoraService.getInstance().registrarBitacora(22, 5, idDocumento, "DOCUMENTO", clientInfo);
				}catch (Exception e) {
					Log.info("No se pudo insertar en la bitacora");				
				}					
				return true;
			}
		}catch(Exception e){
			System.out.println(e.toString());
			return false;
		}
	}
	
	/**
	 * Called only from reexpedirDocumentoList. Unlike the public overload, it neither validates
	 * the transition nor touches refunds or loan status. Exceptions are not caught here and reach
	 * the caller's catch.
	 */
	private boolean cancelarDocumento(Integer idDocumento, boolean prestamo, ClientInfoVO clientInfo) {
		// Cancela el documento con el motivo REEXPEDIR, obtenido del
		// catalogo CatMotCanDoc por el metodo findByExample.
		int resultado = 0;
		
		Documento documento = (Documento) documentoDAO.findById(idDocumento);
		
		CatMotCanDoc catMotCanDocR = new CatMotCanDoc();
		catMotCanDocR.setDescripcion("REEXPEDIR");
		// When several rows match, the loop leaves the last one in catMotCanDocR. A null or empty
		// result returns false before any status changes.
		List listMotCanDoc = iCatalogoMotivoCancelacionDocumentoDAO.findByExample(catMotCanDocR);
		
		if(listMotCanDoc != null ) {
			if(listMotCanDoc.size() > 0) {
			System.out.println("<<<<<<< Se encontro motivo de cancelacion REEXPEDIR");
				for (int index = 0; index < listMotCanDoc.size(); index++) {
					catMotCanDocR = (CatMotCanDoc)listMotCanDoc.get(index); 					
				}				
				
				// The transition is not re-validated here, because the caller has already checked
				// it with validarEstatusNuevo.
				resultado = (Integer)documentoDAO.cambiarEstatusDocumento(idDocumento, idEstatusCancelado);
				System.out.println("<<<<<<< Resultado cambio de estatus - " + resultado);
			}else {
				System.out.println("<<<<<<< No existe en catalogo CatMotCanDoc reexpedir");
				return false;
			}
		}else {
			System.out.println("<<<<<<< No existe en catalogo CatMotCanDoc reexpedir");
			return false;
		}
		
		if(resultado == 0) {
			return false;
		}
		else {
			Calendar calActual = Calendar.getInstance();
			DocCancelado docCancelado = new DocCancelado();
			
			CatMotCanDoc catMotCanDoc = new CatMotCanDoc();
			DocCanceladoId docCanceladoId = new DocCanceladoId();
			
			// Both the reason entity and the composite key use the id found in the catalog, not
			// the probe object built above.
			catMotCanDoc.setIdCatMotCanDoc(catMotCanDocR.getIdCatMotCanDoc());
			docCanceladoId.setIdDocumento(idDocumento);
			docCanceladoId.setIdCatMotCanDoc(catMotCanDocR.getIdCatMotCanDoc());
			docCanceladoId.setFecha(calActual.getTime());
			docCanceladoId.setEstatus("0");
			
			docCancelado.setDocumento(documento);
			docCancelado.setCatMotCanDoc(catMotCanDoc);
			docCancelado.setId(docCanceladoId);
			
			System.out.println("<<<<<<< guardando en doc cancelado");
			
			documentoCanceladoDAO.save(docCancelado);
			System.out.println("<<<<<<< guardo en doc cancelado");
			
			return true;
		}
		
	}
	
	/**
	 * Reissues documents under new consecutive numbers starting at numInicioDoc. It first
	 * refreshes pathImage, which the report filter reads. Documents that cannot move to Cancelado,
	 * or that have no credit, are dropped. The rest are cancelled with reason REEXPEDIR and copied
	 * into new documents with status Reexpedido, and any refund is relinked to the copy. Returns
	 * the printed batch, or null when the list is empty, nothing qualifies, the numbers are taken
	 * or an exception occurs.
	 */
	@Override
	public ReporteVO reexpedirDocumentoList(Integer numInicioDoc, List<Documento> listDocs, ClientInfoVO clientInfo) {
		
		//ReporteVO de salida
		obtenerPathReporte();
		ReporteVO reporteVO = null;
		
		try {
			//Valida que la lista de entrada no venga vacia
			if(listDocs != null && listDocs.size() > 0) {
				//Creacion de las listas de objetos a usar
				List<Documento> documentoList = null;
				List<CreditoOtorgado> creditoOtorgadoList = new ArrayList<CreditoOtorgado>();
				documentoList = new ArrayList<Documento>();
				
				//Ciclo para agregar los datos de CreditoOtorgado y Documento obtenidos de la BD en las listas
				for(int i=0; i<listDocs.size(); i++) {
					
					System.out.println("<<<<<<<<< validando estatus nuevo");
					System.out.println("<<<<<<<<< id documento - " + listDocs.get(i).getIdDocumento());
					
					// Checks the move to Cancelado rather than to Reexpedido, because the old
					// document is cancelled before its copy is created.
					if(validarEstatusNuevo(listDocs.get(i).getIdDocumento(), idEstatusCancelado)) {
						System.out.println("<<<<<<<<< validacion de estatus nuevo true");
						System.out.println("<<<<<<<<< buscando documento");
						Documento docDao = (Documento) documentoDAO.findById(listDocs.get(i).getIdDocumento());
						
						CreditoOtorgado creditoOtorgado = docDao.getCreditoOtorgado();
						if(creditoOtorgado != null) {
							creditoOtorgadoList.add(creditoOtorgado);
							documentoList.add(docDao);
						}
					}
					else {
						System.out.println("<<<<<<<<< validacion de estatus nuevo false");
					}
				}
				
				if(creditoOtorgadoList != null && creditoOtorgadoList.size() > 0) {
					
					System.out.println("<<<<<<<<< lista no nula");
					
					//Inicializacion de variables
					Integer numDocumentoInicio = numInicioDoc;
					// The range has one number per qualifying document: start 500 with 3 documents
					// gives 500 to 502.
					Integer numDocumentoFinal = numInicioDoc+creditoOtorgadoList.size() - 1;				
					FiltroVO datosFitro = new FiltroVO();
					
					// The first credit's entity, delegation, admin unit and office are used for
					// the whole range. Any existing document in that range stops the reissue and
					// the method returns null.
					System.out.println("<<<<<<<<< validando numeros de documento");
					
					//Se ejecuta solo cuando no hay un numero de documento que si ha sido utilizado
					if(validarNumDocumentoNoEmitido(numDocumentoInicio, numDocumentoFinal, creditoOtorgadoList.get(0))) {
						
						System.out.println("<<<<<<<<< validacion de numeros de documento true");
						// One catalog row is shared by every new document in the batch.
						System.out.println("<<<<<<<<< buscando cat estatus");
						
						//Se obtiene el estatus asignado a un documento a reexpedir 
						CatEstatusDoc catEstatusDoc = iCatalogoEstatusDocumentosDAO.findByIdCatEstatusDoc(idEstatusReexpedido);
						
						//Recorre la lista para cancelar un documento anterior y crear el nuevo
						boolean prestamo = true;
						for(int index=0; index<creditoOtorgadoList.size(); index++) {
							
							System.out.println("<<<<<<<<< cancelando documento");
							
							// A credit with a non-null, non-zero loan number counts as a loan,
							// otherwise as a refund, which changes what guardarDocumento updates.
							if(documentoList.get(index).getCreditoOtorgado().getNumeroPrestamo() != null && documentoList.get(index).getCreditoOtorgado().getNumeroPrestamo() != 0) {
								prestamo = true;
							}
							else {
								prestamo = false;
							}
							
							//Cancela el documento anterior
							if(cancelarDocumento(documentoList.get(index).getIdDocumento(), prestamo, clientInfo)) {
								
								System.out.println("<<<<<<< cancelo documento anterior");
								
								// Numbers follow the position in the list, not the count of
								// successes: if the second of three cancellations fails, the
								// copies get start and start+2, and start+1 stays free.
								Integer numDocumento = numDocumentoInicio+index;
								CreditoOtorgado credOtor = creditoOtorgadoList.get(index);
								
								// The copy keeps the original's cash desk, payment form, credit,
								// dates and amount; only the number and status change.
								Documento documento = new Documento();
								
								//Llenado de datos
								documento.setCaja(documentoList.get(index).getCaja());
								documento.setCatFormaPago(documentoList.get(index).getCatFormaPago());
								documento.setCreditoOtorgado(documentoList.get(index).getCreditoOtorgado());
								documento.setFechaEmision(documentoList.get(index).getFechaEmision());
								documento.setFechaEntrega(documentoList.get(index).getFechaEntrega());
								documento.setFechaImpresion(documentoList.get(index).getFechaImpresion());
								documento.setMonto(documentoList.get(index).getMonto());
								documento.setNumeroDocumento(numDocumento);
								documento.setCatEstatusDoc(catEstatusDoc);
								
								// guardarDocumento re-checks the number and returns null if it is
								// taken, in which case the refund relink and the audit entry are
								// skipped.
								System.out.println("<<<<<<<<< guardando registro documento");
								//Se guarda el documento
								documento = guardarDocumento(documento, credOtor, prestamo, clientInfo);
								
								//Se actualiza la tabla de Devolucion
								if(documento != null) {
									
									System.out.println("<<<<<<<<< guardo registro documento");
									
									// The refund is looked up by the old document's id, so it
									// moves from the cancelled document to its copy.
									Devolucion devolucion = obtenerDevolucion(documentoList.get(index));						
									
									System.out.println("<<<<<<<<< obteniendo devolucion - " + documentoList.get(index).getIdDocumento());
									
									if(devolucion != null) {
										
										System.out.println("<<<<<<<<< obtuvo devolucion");
										
										devolucion.setDocumento(documento);
										
										System.out.println("<<<<<<<<< actualizando devolucion");
										
										devolucionesDAO.actualizarDevolucion(devolucion);
									}
									
									System.out.println("<<<<<<<<< guardando bitacora");
									
									try {
										BitacoraService.getInstance().registrarBitacora(23, 5, documentoList.get(index).getIdDocumento(), "DOCUMENTO", clientInfo);
									}catch (Exception e) {
										Log.info("No se pudo insertar en la bitacora");				
									}
								}
								
							}
						}
						
						//Llenado de datos para el reporte
						datosFitro.setListCreditoOtorgadoVO(creditoOtorgadoList);
						// prestamo holds the value from the last document in the loop, so a batch
						// mixing loans and refunds is printed with a single movement type.
						datosFitro.setIdTipoMovimiento(prestamo ? 1 : 2);
						datosFitro.setReportPath(pathImage);
						// The report receives every collected credit, including any whose
						// cancellation failed in the loop.
						datosFitro.setFormato("PDF");
						
						//Se imprime el lote de documentos
						reporteVO = reportingService.consultaReporte("ImpresionDocumentosLote",datosFitro);
					}
					else {
						System.out.println("<<<<<<<<< validacion de numeros de documento false");
					}	
				}
			}
			
			return reporteVO;
		}catch(Exception e) {
			System.out.println(e);
			return reporteVO;
		}
		
	}

	/**
	 * Restoring requires the current status to be Cancelado. A refund document moves its refund to
	 * the fixed status idEstatusDevolucionEjercida. A loan document asks estatusCreditoService to
	 * set loan status 1 on the loan number of its stored credit. Only then does the document go
	 * back to Emitido, not to Restaurado, and its DocCancelado row is deleted.
	 */
	@Override
	public boolean restaurarDocumento(Integer idDocumento, Double numPrestamo, boolean prestamo, ClientInfoVO clientInfo) {
		
		int resultado = 0;
			
		if(validarEstatusNuevo(idDocumento, idEstatusRestaurado)) {
			
			System.out.println("<<<<<<<<< validacion de estatus nuevo");
			
			Documento documento = (Documento) documentoDAO.findById(idDocumento);
			
			// Obtiene la devolucion asociada al documento
			Devolucion devolucion = obtenerDevolucion(documento);
			
			if(devolucion != null) {
				
				System.out.println("<<<<<<<<<<<<< obtuvo devolucion");
				
				System.out.println("<<<<<<<<<<<<< actualizando estatus devolucion");
				//Se actualiza el estatus de la devolucion a EJERCIDA para poderla restaurar
				if(devolucionService.actualizarEstadoDevolucion(devolucion.getIdDevolucion(), idEstatusDevolucionEjercida, clientInfo)) {
					
					resultado = 1;					
				}
				
			}
			else {
				System.out.println("<<<<<<<<<<<<< no es devolucion");
				
				if(prestamo){
					// A missing credit or loan number leaves resultado at 0, so such a loan
					// document cannot be restored.
					if(documento.getCreditoOtorgado() != null 
							&& documento.getCreditoOtorgado().getNumeroPrestamo() != null
							&& estatusCreditoService.actualizarEstatusPrestamo(documento.getCreditoOtorgado().getNumeroPrestamo(), 1) ) {
						resultado = 1;					
					}
				}
			}
			
			if(resultado == 0) {
				return false;
			}
			else {
				// Reset so that the next check reflects only the document status update.
				resultado = 0;
				
				System.out.println("<<<<<<<<< cambio de estatus de doc");
				resultado = (Integer)documentoDAO.cambiarEstatusDocumento(idDocumento, idEstatusEmitido);
				
				if(resultado == 0) {
					return false;
				}
				else {
					
					System.out.println("<<<<<<<<< comienzo de doc cancelado");
					
					// The delete key carries only the document id; the reason, date and estatus
					// parts of the key stay unset.
					DocCanceladoId docCanceladoId = new DocCanceladoId();
					docCanceladoId.setIdDocumento(documento.getIdDocumento());
					
					DocCancelado docCancelado = new DocCancelado();
					docCancelado.setDocumento(documento);
					docCancelado.setId(docCanceladoId);
					
					documentoCanceladoDAO.borrarDocumentoCancelado(docCancelado);
					System.out.println("<<<<<<<<< doc cancelado eliminado");
					
					try {
						BitacoraService.getInstance().registrarBitacora(21, 5, idDocumento, "DOCUMENTO", clientInfo);
					}catch (Exception e) {
						Log.info("No se pudo insertar en la bitacora");				
					}
					
					
					return true;
				}
			}
		}
		else {
			System.out.println("<<<<<<<<< validacion de estatus nuevo false");
		}
			
		return false;
	}

	/**
	 * Delivery requires the current status to allow a move to Entregado. A refund document also
	 * needs at least one refund found by loan number, and after delivery the first of those
	 * refunds gets refund status 3. Loans need nothing extra. The delivery date is the current
	 * time.
	 */
	@Override
	public boolean entregarDocumento(Integer idDocumento, Double numPrestamo, boolean prestamo, ClientInfoVO clientInfo) {
		
		if(validarEstatusNuevo(idDocumento, idEstatusEntregado)) {
			
			List devoluciones = null;
			// devoluciones stays null for loans; the later block reads it only when prestamo is
			// false, so it is always filled there.
			if(!prestamo){
				devoluciones = devolucionesDAO.consultarDevolucionesByNumPrestamo(numPrestamo);
				if(devoluciones == null || devoluciones.size() == 0){
					return false;
				}
			}
			
			Calendar calActual = Calendar.getInstance();
		 	
			// Status and delivery date are written in one DAO call. Its result is not checked, so
			// the method returns true once validation passes.
			documentoDAO.entregarDocumento(idDocumento, idEstatusEntregado, calActual.getTime());
			
			try {					
				BitacoraService.getInstance().registrarBitacora(24, 5, idDocumento, "DOCUMENTO", clientInfo);
			}catch (Exception e) {
				Log.info("No se pudo insertar en la bitacora");				
			}					
			
			if(!prestamo){
				// The catalog entry is looked up by the fixed id 3. When several refunds exist,
				// the list order from consultarDevolucionesByNumPrestamo decides which one
				// changes.
				CatEstatusDev catEstatusDev = catalogoEstatusDevolucionDAO.findByIdCatEstatusDev(3);
				Devolucion devolucion = (Devolucion) devoluciones.get(0);
				devolucion.setCatEstatusDev(catEstatusDev);
				devolucionesDAO.actualizarDevolucion(devolucion);
			}
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Processes documents in order and stops at the first failure; documents delivered before it
	 * stay delivered, since nothing is undone. A null or empty list returns false. Each item must
	 * carry a credit, or a NullPointerException escapes.
	 */
	@Override
	public boolean entregarDocumentoList(List<Documento> listDocs, ClientInfoVO clientInfo) {
		if(listDocs != null && listDocs.size() > 0) {
			
			for(int i=0; i<listDocs.size(); i++) {
				boolean prestamo = true;
				
				// Loan versus refund uses the same non-null, non-zero loan number test as the
				// other batch methods.
				if(listDocs.get(i).getCreditoOtorgado().getNumeroPrestamo() != null && listDocs.get(i).getCreditoOtorgado().getNumeroPrestamo() != 0) {
					prestamo = true;
				}
				else {
					prestamo = false;
				}
				
				if(!entregarDocumento(listDocs.get(i).getIdDocumento(), listDocs.get(i).getCreditoOtorgado().getNumeroPrestamo(), prestamo, clientInfo)) {
					return false;
				}
			}
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Same stop-at-first-failure batch as entregarDocumentoList, applied to restaurarDocumento;
	 * items restored before a failure stay restored.
	 */
	@Override
	public boolean restaurarDocumentoList(List<Documento> listDocs, ClientInfoVO clientInfo) {
		if(listDocs != null && listDocs.size() > 0) {
			
			for(int i=0; i<listDocs.size(); i++) {
				boolean prestamo = true;
				
				if(listDocs.get(i).getCreditoOtorgado().getNumeroPrestamo() != null && listDocs.get(i).getCreditoOtorgado().getNumeroPrestamo() != 0) {
					prestamo = true;
				}
				else {
					prestamo = false;
				}
				
				if(!restaurarDocumento(listDocs.get(i).getIdDocumento(), listDocs.get(i).getCreditoOtorgado().getNumeroPrestamo(), prestamo, clientInfo)) {
					return false;
				}
			}
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Same batch pattern for cancellation, with one reason for all documents; documents cancelled
	 * before a failing one are not reverted.
	 */
	@Override
	public boolean cancelarDocumentoList(List<Documento> listDocs, Integer idMotivoCancelado, ClientInfoVO clientInfo) {
		if(listDocs != null && listDocs.size() > 0) {
			
			for(int i=0; i<listDocs.size(); i++) {
				boolean prestamo = true;
				
				if(listDocs.get(i).getCreditoOtorgado().getNumeroPrestamo() != null && listDocs.get(i).getCreditoOtorgado().getNumeroPrestamo() != 0) {
					prestamo = true;
				}
				else {
					prestamo = false;
				}
				
				if(!cancelarDocumento(listDocs.get(i).getIdDocumento(), idMotivoCancelado, prestamo, clientInfo)) {
					return false;
				}
			}
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Appends a new loan status row rather than updating the old one: id 0 lets merge insert it,
	 * dated now. When the id is not in the catalog, obtenerEstatus returns a bare object holding
	 * just that id, and that object is stored. Always returns true.
	 */
	public boolean cambiarEstatusPrestamo(CreditoOtorgado creditoOtorgado, int idEstatus) {
		CatEstatusPres estatus = obtenerEstatus(idEstatus);
		EstatusPrestamo nuevoEstatus = new EstatusPrestamo();
		nuevoEstatus.setCatEstatusPres(estatus);
		nuevoEstatus.setCreditoOtorgado(creditoOtorgado);
		nuevoEstatus.setFechaEstatus(new Date());
		nuevoEstatus.setIdEstatusPrestamo(0);
		cEstatusPrestamoDAO.merge(nuevoEstatus);
		return true;
	}
	
	/**
	 * Maps a document status to a loan status code: Emitido, Reexpedido and Restaurado give 1,
	 * Cancelado gives 2, Entregado gives 3 and anything else gives 0. A null argument throws
	 * NullPointerException.
	 */
	public Integer validarNuevoEstatusPrestamo(Integer idEstatusDocumento) {

		if(idEstatusDocumento.equals(idEstatusEmitido)){
			return 1;
		}
		else if(idEstatusDocumento.equals(idEstatusCancelado)){
			return 2;
		}
		else if(idEstatusDocumento.equals(idEstatusReexpedido)){
			return 1;
		}
		else if(idEstatusDocumento.equals(idEstatusRestaurado)){
			return 1;
		}
		else if(idEstatusDocumento.equals(idEstatusEntregado)){
			return 3;
		}
		else {
			return 0;
		}
	}

	/**
	 * Issues one new document. The credit is reloaded by id so that later steps see its stored
	 * data. The document is saved only when buscaDocumento finds no match and the number is free
	 * for the credit's location. It then audits and updates loan status for loans. For refunds it
	 * marks the first pending refund as exercised, links it, uses the number as folio, affects the
	 * budget and writes loan status idEstatusDevolucionEjercida. Returns false when validation
	 * fails.
	 */
	@Override
	public boolean guardarRegistroDocumento(Documento documento,CreditoOtorgado creditoOtorgado, boolean prestamo, ClientInfoVO clientInfo) {
	
		// El credito guardado: la pantalla de documentos lo nombra por su id
		creditoOtorgado = (CreditoOtorgado) creditoOtorgadoDAO.findById(creditoOtorgado.getIdCreditoOtorgado());
		
		// Either a null or an empty result from buscaDocumento counts as no duplicate.
		if(	(documentoDAO.buscaDocumento(documento)==null || 
			documentoDAO.buscaDocumento(documento).size()== 0) && 
			validarNumDocumentoNoEmitido( documento.getNumeroDocumento()  ,  documento.getNumeroDocumento(), creditoOtorgado))
		{
			Log.info("documentoDAO.merge");
			documento= (Documento) documentoDAO.merge(documento);
			
			Log.info("guardarBitacora");
			try {					
				BitacoraService.getInstance().registrarBitacora(21, 5, documento.getIdDocumento(), "DOCUMENTO", clientInfo);
			}catch (Exception e) {
				Log.info("No se pudo insertar en la bitacora");				
			}					
			if(creditoOtorgado!=null && prestamo){
				Log.info("cambiarEstatusPrestamo");
				Integer idFormaPago = 0;
				if(documento.getCatFormaPago() != null && documento.getCatFormaPago().getIdCatFormaPago() != null){
					idFormaPago = documento.getCatFormaPago().getIdCatFormaPago();
				}
				// Payment form 9 gives loan status 3; any other form, or a missing one, gives 1.
				if(idFormaPago == 9){
					cambiarEstatusPrestamo(creditoOtorgado, 3);
				}
				else{
					cambiarEstatusPrestamo(creditoOtorgado, 1);
				}
				
			}
			
			if(!prestamo){
				Devolucion devolucion = new Devolucion();
				devolucion.setCreditoOtorgado(creditoOtorgado);
				// The first refund from consultarDevolucionGeneral with arguments 0 and 2 is
				// taken. An empty list throws IndexOutOfBoundsException before the null check
				// below is reached.
				devolucion = devolucionesDAO.consultarDevolucionGeneral(creditoOtorgado.getNumeroPrestamo(), 0, 2).get(0);
				
				if(devolucion != null){
					System.out.println("Actualizando la devolucion " + devolucion.getIdDevolucion());
					
					// The status change goes through the service by id; afterwards the same
					// entity, loaded earlier, gets the document link and folio and is saved
					// through the DAO.
					devolucionService.actualizarEstadoDevolucion(devolucion.getIdDevolucion(), idEstatusEjercida, clientInfo);
					devolucion.setDocumento(documento);
					devolucion.setNumFolio(documento.getNumeroDocumento().toString());
					devolucionesDAO.actualizarDevolucion(devolucion);
					
					System.out.println("Afectando Presupuesto " + devolucion.getIdDevolucion());
					
					// The budget call uses the credit's delegation id and the newly saved document
					// id, so merge must have assigned that id first.
					devolucionService.afectarPresupuestoEjercido(creditoOtorgado.getCatDelegacion().getId().getIdCatDelegacion(), documento.getIdDocumento(), devolucion.getIdDevolucion());
					
					System.out.println("cambiarEstatusPrestamo a " + idEstatusDevolucionEjercida);
					cambiarEstatusPrestamo(creditoOtorgado, idEstatusDevolucionEjercida);
				}
			}	
			
			return true;
		}
		return false;
	}
	
	// Guarda el documento y devuelve el documento guardado
	public Documento guardarDocumento(Documento documento,CreditoOtorgado creditoOtorgado, boolean prestamo, ClientInfoVO clientInfo) {
		
		// Same flow as guardarRegistroDocumento, but without the buscaDocumento duplicate check
		// and without reloading the credit. It returns null when the number is taken, so callers
		// must check before using the result. For refunds, an empty refund list throws
		// IndexOutOfBoundsException out of this method.
		Documento docRet=null;		
		
		if(validarNumDocumentoNoEmitido( documento.getNumeroDocumento()  ,  documento.getNumeroDocumento(), creditoOtorgado))
		{
			Log.info("documentoDAO.merge");
			docRet= (Documento) documentoDAO.merge(documento);
			
			Log.info("guardarBitacora");
			try {					
				BitacoraService.getInstance().registrarBitacora(21, 5, docRet.getIdDocumento(), "DOCUMENTO", clientInfo);
			}catch (Exception e) {
				Log.info("No se pudo insertar en la bitacora");				
			}					
			if(creditoOtorgado!=null && prestamo){
				Log.info("cambiarEstatusPrestamo");
				Integer idFormaPago = 0;
				// The payment form is read from the merged document, so it reflects what merge
				// returned.
				if(docRet.getCatFormaPago() != null && docRet.getCatFormaPago().getIdCatFormaPago() != null){
					idFormaPago = docRet.getCatFormaPago().getIdCatFormaPago();
				}
				if(idFormaPago == 9){
					cambiarEstatusPrestamo(creditoOtorgado, 3);
				}
				else{
					cambiarEstatusPrestamo(creditoOtorgado, 1);
				}
				
			}
			
			if(!prestamo){				
				Devolucion devolucion = new Devolucion();
				devolucion.setCreditoOtorgado(creditoOtorgado);
				devolucion = devolucionesDAO.consultarDevolucionGeneral(creditoOtorgado.getNumeroPrestamo(), 0, 2).get(0);
									
				System.out.println("Actualizando la devolucion " + devolucion.getIdDevolucion());
					
				devolucionService.actualizarEstadoDevolucion(devolucion.getIdDevolucion(), idEstatusEjercida, clientInfo);
				devolucion.setDocumento(docRet);
				devolucion.setNumFolio(docRet.getNumeroDocumento().toString());
				devolucionesDAO.actualizarDevolucion(devolucion);
					
				System.out.println("Afectando Presupuesto " + devolucion.getIdDevolucion());
					
				devolucionService.afectarPresupuestoEjercido(creditoOtorgado.getCatDelegacion().getId().getIdCatDelegacion(), docRet.getIdDocumento(), devolucion.getIdDevolucion());
					
				System.out.println("cambiarEstatusPrestamo a " + idEstatusDevolucionEjercida);
				cambiarEstatusPrestamo(creditoOtorgado, idEstatusDevolucionEjercida);
				
			}	
			
		}
		return docRet;
	}
	
	/**
	 * Builds an audit row with a fixed module, operation 21, user and machine fields, plus the
	 * current date and an HH:mm:ss time; only the table name and affected id come from the caller.
	 * Exceptions are printed and the method still returns true.
	 */
	public boolean guardarBitacora(String opRealizada,String nombreTabla,Integer idTablaAfectada){
		try{
			Bitacora bitacora = new Bitacora();
			CatModulo catModulo = new CatModulo();
			catModulo.setIdCatModulo(idCatModulo);
			CatOperacion catOpRealizada = new CatOperacion();
			catOpRealizada.setIdCatOperacion(21);
			
			bitacora.setCatModulo(catModulo);
			bitacora.setFecha(new Date());
			bitacora.setHora(horaActual());
			bitacora.setIdBitacora(0);
			bitacora.setIdTablaAfectada(idTablaAfectada);
			bitacora.setIdUsuario(this.idUsuario);
			bitacora.setIpMaquina("192.168.0.13");
			bitacora.setNombreTabla(nombreTabla);
			bitacora.setOpRealizada(catOpRealizada);
			
			bitacoraDAO.merge(bitacora);
	}catch(Exception e){
		e.printStackTrace();
	}
	
	return true;
}

	/**
	 * Single-document issue. It reloads the credit by id, then requires the number not to be
	 * already used and the credit to be current for this quincena. It then delegates to
	 * imprimirDocumentoLote with a one-element list, and returns null otherwise.
	 */
	@Override
	public ReporteVO imprimirDocumento(Integer numDocumento, CreditoOtorgado numPrestamo, boolean prestamo, ClientInfoVO clientInfo) {
		// El credito guardado: la pantalla de documentos lo nombra por su id
		numPrestamo = (CreditoOtorgado) creditoOtorgadoDAO.findById(numPrestamo.getIdCreditoOtorgado());
		// This overload checks the number across all locations; the batch path then repeats the
		// check scoped to the credit's location.
		if( validarNumDocumentoNoEmitido(numDocumento) &&
			validarVigente(numPrestamo, prestamo)
		) {
			List<CreditoOtorgado> numPrestamos = new ArrayList<CreditoOtorgado>();
			numPrestamos.add(numPrestamo);
			
			return imprimirDocumentoLote(numDocumento, numPrestamos, prestamo, clientInfo);
		}
		return null;
	}
	
	/**
	 * Issues consecutive numbers from iniRangoNumDocumento, one per credit, then prints the batch.
	 * The caller's list is changed in place: each credit is replaced by its stored copy, and
	 * validarVigente removes the ones that are not current.
	 */
	@Override
	public ReporteVO imprimirDocumentoLote(Integer iniRangoNumDocumento, List<CreditoOtorgado> numPrestamos, boolean prestamo, ClientInfoVO clientInfo) {
		try{
			if(numPrestamos != null){
				// Los creditos guardados: la pantalla de documentos los nombra por su id
				for(int index=0; index< numPrestamos.size(); index++){
					// A credit lacking delegation, admin unit or office makes the logging below
					// throw NullPointerException, which is caught here and returns null before
					// anything is saved.
					numPrestamos.set(index, (CreditoOtorgado) creditoOtorgadoDAO.findById(numPrestamos.get(index).getIdCreditoOtorgado()));
				}
				CreditoOtorgado credito = numPrestamos.get(0);
				Log.info("Informacion de valores null recibidos");
				Log.info("Delegacion: " + credito.getCatDelegacion().getId().getIdCatDelegacion());
				Log.info("Entidad: " + credito.getCatDelegacion().getId().getIdCatEntidadFed());
				Log.info("Unidad: " + credito.getCatUnidadAdmin().getIdUnidadAdmin());
				Log.info("Oficina: " + credito.getCatOficina().getIdCatOficina());
				Log.info("prestamo: " + prestamo);
			}
		}
		catch(NullPointerException e){
			e.printStackTrace();
			return null;
		}
		ReporteVO reporteVO = null;
		if(numPrestamos!=null && numPrestamos.size() > 0)
		{
			Integer numDocumentoInicio = iniRangoNumDocumento;
			// The range is fixed before validarVigente may remove credits: 5 credits starting at
			// 200 check 200 to 204, and if one is removed the loop issues 200 to 203.
			Integer numDocumentoFinal = iniRangoNumDocumento+numPrestamos.size()-1;
Transaccion:{
				FiltroVO datosFitro = new FiltroVO();
				
				//Se actualiza el registro del documento
				
				System.out.println("Validando validarNumDocumentoNoEmitido y validarVigente ");
					
				// Because of short-circuit evaluation, validarVigente, which removes credits and
				// may write the error file, only runs when the numbers are free.
				if(validarNumDocumentoNoEmitido(numDocumentoInicio, numDocumentoFinal, numPrestamos.get(0)) && validarVigente(numPrestamos, prestamo)){
					Log.info(" antes del for--->" + numPrestamos.size());
					for(int index=0; index< numPrestamos.size(); index++){
						Integer numDocumento = iniRangoNumDocumento+index;
						CreditoOtorgado numPrestamo = numPrestamos.get(index);	
						Log.info(" llenarDatosDocumento");
						// The document is built from the current credit and saved; a failed save
						// is logged and the loop continues.
						boolean guardado = guardarRegistroDocumento(llenarDatosDocumento(numDocumento, numPrestamo), numPrestamo, prestamo, clientInfo );
						Log.info("resultado de la funcion es " + guardado);
						
						// Discount orders are created only for loans whose document was actually
						// saved.
						if(prestamo && guardado)
						{
							guardarOrdenDescuento(numPrestamo, clientInfo);
						}					
					}		
					datosFitro.setListCreditoOtorgadoVO(numPrestamos);
					Log.info("La lista antes de llamar al reporting Service, creditos a procesar: "+numPrestamos.size());
					datosFitro.setIdTipoMovimiento(prestamo?1:2);
					// The report is requested even if some saves returned false; it lists every
					// credit left after validation.
					reporteVO = reportingService.consultaReporte("ImpresionDocumentosLote",datosFitro);
				}//End if
			}//End block labeled TRANSACCION.
		}//End if
		return reporteVO;
	}

	/**
	 * Location-scoped check: entity, delegation, admin unit and office come from the credit. The
	 * entity string is trimmed and parsed, so a non-numeric value throws NumberFormatException.
	 * Unlike the two-argument overload, a single existing document in the range is enough to fail.
	 */
	public boolean validarNumDocumentoNoEmitido(Integer numDocumentoInicio , Integer numDocumentoFinal, CreditoOtorgado numPrestamos){
		CreditoOtorgado credito = numPrestamos;
		int delegacion = credito.getCatDelegacion().getId().getIdCatDelegacion();
		int entidad = Integer.valueOf(credito.getCatDelegacion().getId().getIdCatEntidadFed().trim());
		int unidad = credito.getCatUnidadAdmin().getIdCatUnidadAdmin();
		int oficina = credito.getCatOficina().getIdCatOficina();
		Integer formaPago = null;
		// The payment form stays null when the credit has no request or no form, and is then
		// passed to the DAO as null.
		if(numPrestamos.getCreditoSol() != null && numPrestamos.getCreditoSol().getCatFormaPago() != null)
		{
			formaPago = numPrestamos.getCreditoSol().getCatFormaPago().getIdCatFormaPago();
		}
		Integer numDocumentos = numDocumentoFinal -  numDocumentoInicio+1; 
		List<Documento> documentos = documentoDAO.buscarDocumentos(entidad, delegacion,oficina, formaPago, numDocumentoInicio, numDocumentoFinal, null, null, 0, 0, unidad);
		if(documentos!=null && documentos.size() > 0){
			// numDocumento ya fue emitido 
			Log.info("validarNumDocumentoNoEmitido false ");
			// The factory is asked for error 2187 before returning false; if that call throws,
			// callers get the exception instead of false.
			ExceptionFactory.getInstance().createException(2187);
			return false;
		}			
		else{ 
			Log.info("validarNumDocumentoNoEmitido true ");
			return true;
		}
	}
	/**
	 * Reimprime la cantidad indicada de documentos a partir del numero de documento dado.
	 */
	@Override
	public ReporteVO reimprimirDocumentos(Integer numDocumento, Integer cuantosDocumentos , boolean prestamo, ClientInfoVO clientInfo){
		// Reprints existing documents numbered from numDocumento to
		// numDocumento+cuantosDocumentos-1, for example 50 and 3 cover 50, 51 and 52. The search
		// is not scoped by location, so every document with a number in the range adds its credit,
		// and numbers with no document add nothing. Nothing is saved; returns null when none are
		// found.
		ReporteVO reporteVO = null;
		// validarAutorizado always returns true, so this gate never blocks.
		if(validarAutorizado())
		{
			List<CreditoOtorgado> numPrestamos = new ArrayList<CreditoOtorgado>();
			for(int index=0; index < cuantosDocumentos ; index++)
			{
				Integer numDocumentoImp = numDocumento+index;
				
				//Los documentos ya emitidos con ese numero, con su credito
				for(Documento documento : documentoDAO.buscarDocumentos(0, 0, 0, 0, numDocumentoImp, numDocumentoImp, null, null, 0, 0, 0)) {
					numPrestamos.add(documento.getCreditoOtorgado());
				}
			}
			//Se imprime el lote de documentos, como en imprimirDocumentoLote
			if(numPrestamos.size() > 0) {
				FiltroVO datosFitro = new FiltroVO();
				datosFitro.setListCreditoOtorgadoVO(numPrestamos);
				datosFitro.setIdTipoMovimiento(prestamo?1:2);
				reporteVO = reportingService.consultaReporte("ImpresionDocumentosLote",datosFitro);
			}
		}
		return reporteVO;
	}

	/** 
	 * Función para el llenado del VO cuando se va imprimir uno o mas documentos
	 * @param numDocumento Número de documento para identificarlo
	 * @param creditoOtorgado Credito del documento
	 * @return documentoReporteVO Objeto VO que contiene la información del documento
	 */
	public DocumentoReporteVO armarFiltroVO( Integer numDocumento, CreditoOtorgado creditoOtorgado){
		// Wraps the credit and its beneficiary, together with an empty DataUserVO, for the report.
		DocumentoReporteVO documentoReporteVO = new DocumentoReporteVO();
		
		DataUserVO dataUserVO = new DataUserVO();

		Derechohabiente derechohabiente = creditoOtorgado.getDerechohabiente();

		documentoReporteVO.setCreditoOtorgado(creditoOtorgado);
		documentoReporteVO.setDerechohabiente(derechohabiente);
		documentoReporteVO.setDataUserVO(dataUserVO);

		return documentoReporteVO;
	}

	/**
	 * Single-number form of the global check below.
	 */
	public boolean validarNumDocumentoNoEmitido( Integer numDocumento ){
		return validarNumDocumentoNoEmitido( numDocumento , numDocumento );
	}

	/**
	 * Global check with no location filter: returns false only when every number in the range
	 * already has a document. For example, the range 10 to 12 needs 3 documents to fail; with 2
	 * found it returns true.
	 */
	public boolean validarNumDocumentoNoEmitido( Integer numDocumentoInicio , Integer numDocumentoFinal ){
		Calendar calendario = Calendar.getInstance();
		calendario.set(1900, 1, 1);
		Integer numDocumentos = numDocumentoFinal - numDocumentoInicio+1; 
		List<Documento> documentos = documentoDAO.buscarDocumentos(0, 0, 0, 0, numDocumentoInicio, numDocumentoFinal, null, null, 0, 0, 0);
		if(documentos != null && documentos.size() == numDocumentos)
		{
			System.out.println("validarNumDocumentoNoEmitido false ");
			return false;
		}				
		else{ 
			System.out.println("validarNumDocumentoNoEmitido true "); 
			return true;
		}
	}
	
	/**
	 * True only when every number in the range has a document in status Emitido, judged by
	 * comparing the list size with the range length.
	 */
	public boolean validarNumDocumentoImpreso( Integer numDocumentoInicio , Integer numDocumentoFinal ){
		Calendar calendario = Calendar.getInstance();
		calendario.set(1900, 1, 1);
		Integer numDocumentos = numDocumentoFinal - numDocumentoInicio+1; 
		List<Documento> documentos = documentoDAO.buscarDocumentos(0, 0, 0, 0, numDocumentoInicio, numDocumentoFinal, null, null, 0, idEstatusEmitido, 0);
		if(documentos != null && documentos.size() == numDocumentos)
		{ 
			return true;
		}				
		else{ 
			return false;
		}
	}
	
	/**
	 * Transition table for document status. NoEmitido may move to Emitido; Emitido or Reexpedido
	 * may move to Cancelado or Entregado; Cancelado may move to Reexpedido or Restaurado.
	 * Entregado has its own branch, gated by validarAutorizado. Every other pair returns false. A
	 * document without a status throws NullPointerException.
	 */
	public boolean validarEstatusNuevo(Integer idDocumento, Integer estatusNuevo){
		
		Documento documento = (Documento) documentoDAO.findById(idDocumento);
		Integer estatusActual = documento.getCatEstatusDoc().getIdCatEstatusDoc();
		
		if(estatusActual.equals(this.idEstatusNoEmitido) && estatusNuevo.equals(this.idEstatusEmitido)){
			return true;
		}
		else if(estatusActual.equals(this.idEstatusEmitido) || estatusActual.equals(this.idEstatusReexpedido)){
			if(estatusNuevo.equals(this.idEstatusCancelado) || estatusNuevo.equals(this.idEstatusEntregado)){
				return true;
			}
		}
		else if(estatusActual==this.idEstatusEmitido && estatusNuevo == this.idEstatusReexpedido){
			return true;
		}
		else if(estatusActual.equals(this.idEstatusCancelado)){
			if(estatusNuevo.equals(this.idEstatusReexpedido) || estatusNuevo.equals(this.idEstatusRestaurado)){
				return true;
			}
		}
		else if(estatusActual.equals(this.idEstatusEntregado)){
			if(validarAutorizado() && estatusNuevo == this.idEstatusCancelado){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A definir
	 * @return true verdadero si el usuario cuenta con los permisos necesarios para realizar el cambio, falso en caso contrario
	 */
	public boolean validarAutorizado(){
		// Se necesita definir
		return true;
		
	}

	/**
	 * @return siempre true
	 */
	public boolean validarEmitir( boolean prestamo) {
		return true;
	}

	/**
	 *  	La impresión del Documento se cancelara si se presenta que la fecha actual es distinta de la quincena 
	 * 		en que se seleccionó para el Preestmo, para la devolución se validara si la fecha actual es distinta de la 
	 * 		quincena en que se realizó la devolución del Derechohabiente
	 */
	public boolean validarVigente(CreditoOtorgado creditoOtorgado, boolean prestamo){
		// For refunds, the first refund from consultarDevolucionGeneral with arguments 0 and 2
		// supplies the date, and no refund means false. For loans, the credit's initial quincena
		// and year are used. Both cases compare the Quincena.getQuincena number and the calendar
		// year string with today's.
		Date fecha = new Date();
		int  quincenaInicial = Quincena.getQuincena(fecha);
		String anio = obtenerAnio(fecha);
		if(!prestamo){
			List<Devolucion> devoluciones = devolucionesDAO.consultarDevolucionGeneral(creditoOtorgado.getNumeroPrestamo(), 0, 2);
			if(devoluciones!=null && devoluciones.size() > 0){
				Devolucion devolucion = devoluciones.get(0);
				int quincenaDevolucion = Quincena.getQuincena(devolucion.getFecha());
				String anioDev = obtenerAnio(devolucion.getFecha());
				if(quincenaDevolucion == quincenaInicial && anioDev.equals(anio))
				{
					return true;	
				}				
				else{
					return false;
				}
			}	
			else{
				return false;
			}
		}
		else{
			//Prestamo
			if(creditoOtorgado.getQuincenaInicial() == quincenaInicial && creditoOtorgado.getAnioInicial().toString().equals(anio)){
				return true;
			}
			else{
				return false;
			}
		}
	}
	/**
	 * Batch version with different rules. For refunds, only the first credit is examined: the
	 * method returns true if it has a pending refund and false otherwise, without checking dates.
	 * For loans, every credit whose initial quincena and year differ from today's is removed from
	 * the caller's list and written to an error file. The result is true when any credit remains,
	 * so an empty list gives false.
	 */
	public boolean validarVigente(List<CreditoOtorgado> numPrestamos, boolean prestamo){
		Boolean validacion = false;
		Date fecha = new Date();
		List<CreditoOtorgado> creditosInvalidos = new ArrayList<CreditoOtorgado>();
		int  quincenaInicial = Quincena.getQuincena(fecha);
		String anio = obtenerAnio(fecha);
		System.out.println("Quincena actual "+anio+" "+quincenaInicial);
		for(CreditoOtorgado creditoOtorgado2 : numPrestamos){
			if(!prestamo){
				List<Devolucion> devoluciones = devolucionesDAO.consultarDevolucionGeneral(creditoOtorgado2.getNumeroPrestamo(), 0, 2);
				if(devoluciones!=null && devoluciones.size() > 0){
					return true;
				}
				else{
					return false;
				}
			}
			else{
				System.out.println("Quincena credito "+creditoOtorgado2.getQuincenaInicial()+" "+ (creditoOtorgado2.getAnioInicial().toString().equals(anio)));
				Log.info("Quincena cred--->" + creditoOtorgado2.getQuincenaInicial() + " quincena " + quincenaInicial + " año " + creditoOtorgado2.getAnioInicial() + " año atual "+ anio);
				// The year is compared as text: getAnioInicial() must print the same four-digit
				// year that obtenerAnio returns.
				if(creditoOtorgado2.getQuincenaInicial().intValue() == quincenaInicial && creditoOtorgado2.getAnioInicial().toString().equals(anio)){
					continue;
				}
				else{
					creditosInvalidos.add(creditoOtorgado2);
				}
			}
		}
		Log.info("creditosInvalidos --->" + creditosInvalidos.size());
		if(creditosInvalidos.size()>0)
		{
			// removeAll changes the list the caller passed in, and imprimirDocumentoLote relies on
			// this to skip invalid credits.
			numPrestamos.removeAll(creditosInvalidos);
			String rutaExportacion="";
			try {
				Log.info("credito no valido --->" + creditosInvalidos.size());
				Properties props = new Properties();
				InputStream inputStream = this.getClass().getResourceAsStream("/config.properties");
				props.load(inputStream);
				inputStream.close();
				// The export directory is concatenated directly with the file name, so the
				// configured path must end with a separator.
				rutaExportacion= String.valueOf(props.get("reports.exportPath"));
				
				Calendar c = Calendar.getInstance();
			    c.setTime(new Date());
			     
			    // Month and day are zero-padded, and Calendar months are 0-based: month index 2
			    // and day 5 become "03" and "05", giving a yyyyMMdd suffix.
			    String dia = (c.get(Calendar.DATE) <10 )?("0"+c.get(Calendar.DATE)) : (""+c.get(Calendar.DATE));
			    String mes = ((c.get(Calendar.MONTH)+1) <10 )?("0"+(c.get(Calendar.MONTH)+1)) : (""+(c.get(Calendar.MONTH)+1));		     
			    String fechaString = c.get(Calendar.YEAR)+""+mes+""+dia;		     
				File file = new File(rutaExportacion+"errores_emitidos"+fechaString+".txt"); 
				// FileWriter without append truncates, so a second run on the same day replaces
				// the earlier file.
				BufferedWriter b = new BufferedWriter(new FileWriter(file));
				 
				for (CreditoOtorgado co : creditosInvalidos){
					// Writes one line per removed credit with loan number, year and quincena. A
					// credit without a loan number throws NullPointerException, which the
					// IOException catch does not handle.
					b.write("numero de prestamo "+co.getNumeroPrestamo().longValue()+" | ");
					b.write(" anio "+ co.getAnioInicial() +" | ");
					b.write(" quincena "+ co.getQuincenaInicial());
					b.write("\n");
					b.flush(); 
				}
				b.close();
			}
			 catch (IOException e) {
				 // Failures writing the file are only logged; the removal above has already taken
				 // effect.
				 Log.error("Ocurrio un error al crear el archivo de errores de prestamos invalidos");
				}
		}//fin if
		if(numPrestamos.size() > 0)
			validacion = true;
		return validacion;
	}
			
	/**
	 * Uses a 24-hour clock in the JVM's default time zone.
	 */
	public String horaActual(){
		DateFormat	dateFormat = new SimpleDateFormat("HH:mm:ss");
		Date fecha = new Date();
		return dateFormat.format(fecha);
	}
	
	/**
	 * Obtiene el año a partir de una fecha
	 * @param fecha fecha a obtener el año
	 * @return el año de la fecha como cadena
	 */
	public String obtenerAnio( Date fecha){
		// Uses the default time zone, so a date near midnight on the last day of the year can give
		// a different year than in another zone.
		Calendar c = new GregorianCalendar();
		c.setTime(fecha);
	    return String.valueOf(c.get(Calendar.YEAR));
		
	}
	
	/**
	 * Walks from renrivan to beneficiary, then to plaza, then to the pagaduria's delegation,
	 * taking the first match at each step. Any missing link returns 0, never null, and
	 * cancelarDocumento treats 0 as failure.
	 */
	public Integer obtenerIdDelegacion( Devolucion devolucion ) {
		
		//Id que se regresara
		Integer idDelegacion = 0;
		//Objeto derechohabiente para obtener la plaza
		Derechohabiente derechohabiente = new Derechohabiente();
		//Objeto plaza para obtener la pagaduria y la delegacion
		Plaza plaza = new Plaza();
		
		//Se obtiene el dato de derechohabiente
		System.out.println("<<<<<<<<<<<<< numRenrivan - " + devolucion.getNumRenrivan());
		
		
		// A null or zero renrivan skips every lookup and returns 0.
		if(devolucion.getNumRenrivan()!= null && devolucion.getNumRenrivan()!= 0) {	
			//Se inicializa el renrivan a consultar
			derechohabiente.setNumRenrivan(devolucion.getNumRenrivan());
			//Se realiza la consulta
			List<Derechohabiente> derechoHabienteList = derechohabienteDAO.findByExample(derechohabiente);
			
			//En caso de encontrar un registro se obtiene el derecho habiente
			if(derechoHabienteList != null && derechoHabienteList.size() >0) {
				derechohabiente = derechoHabienteList.get(0);
			
				if(derechohabiente != null) {
					//Se obtiene el registro del derecho habiente
					plaza.setDerechohabiente(derechohabiente);
					//Se realiza la consulta
					List<Plaza> plazaList = plazaDAO.findByExample(plaza);		
					
					//Se valida que exista una plaza asociada
					if(plazaList != null && plazaList.size() >0) {			
						//Se obtiene la plaza
						plaza = plazaList.get(0);
					
						//Se valida que la pagaduria y su delegacion de la plaza no esten vacios 
						if(plaza != null && plaza.getCatPagaduria() != null && plaza.getCatPagaduria().getCatDelegacion() != null &&
								plaza.getCatPagaduria().getCatDelegacion().getId() != null && plaza.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion() != null) {
							//Se obtiene el id de la delegacion
							idDelegacion = plaza.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion();
						}
					}
				}
			}
		}
		System.out.println("<<<<<<<<<<<<< id delegacion - " + idDelegacion);
		
		return idDelegacion;
	}
	
	/**
	 * Returns the first refund linked to the document id, or null when there is none; callers take
	 * null to mean the document is not a refund document. A null document throws
	 * NullPointerException.
	 */
	public Devolucion obtenerDevolucion( Documento documento ) {
		
		// Variable a regresar
		Devolucion devolucionRet = null;
		
		Devolucion devolucion = new Devolucion();
		devolucion.setDocumento(documento);
		
		// Valida si se obtiene una devolucion
		List<Devolucion> devolucionList = devolucionesDAO.consultarDevolucionPorIdDocumento(documento.getIdDocumento());
		
		if(devolucionList != null && devolucionList.size() > 0) {
			devolucionRet = devolucionList.get(0);
		}
		
		return devolucionRet;
	}
	
/**
 * Creates one discount order from the credit's terms: start and end year and quincena, term, the
 * discount as the amount, and the original interest. Type and concept depend on whether the loan
 * type equals Constants.TIPO_ADICIONALES. The id is null so that merge inserts, and the user comes
 * from clientInfoVO. Returns true unless an exception escapes.
 */
public boolean guardarOrdenDescuento(CreditoOtorgado credito, ClientInfoVO clientInfoVO) {
		
		boolean res 		= false;
		OrdenDescuento od 	= new OrdenDescuento();
		int tipoPrestamo	= credito.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
		
		od.setAnioFin(credito.getAnioFinal());
		od.setAnioInicio(credito.getAnioInicial());
		CatEstatusOd catEstatusOd = obtenerEstatusOd(tipoPrestamo);
		od.setCatEstatusOd(catEstatusOd);
		od.setCatOficina(credito.getCatOficina());
		od.setCatPagaduria(credito.getCatPagaduria());
		CatTipoOd catTipoOd = obtenerTipoOd(tipoPrestamo);
		od.setCatTipoOd(catTipoOd);
		CatTipoRegOd catTipoRegOd = obtenerTipoReg(tipoPrestamo);
		od.setCatTipoRegOd(catTipoRegOd);
		ConceptoOd conceptoOd = obtenerConceptoOd(tipoPrestamo);
		od.setConceptoOd(conceptoOd);
		od.setCreditoOtorgado(credito);
		od.setDatoSeguridad("");
		od.setEstatus(1);
		od.setIdOrdenDescuento(null);
		od.setIdUsuario(clientInfoVO.getIdUser());
		od.setImporte(credito.getDescuento());
		od.setInteres(credito.getInteresOriginal());
		od.setPlazo(credito.getPlazo());
		od.setQuincenaFin(credito.getQuincenaFinal());
		od.setQuincenaIni(credito.getQuincenaInicial());
		
		odDAO.merge(od);
		res = true;
		
		return res;
	}
	
	/**
	 * Catalog lookup by example. The last match wins, and with no match the bare probe holding
	 * only the id is returned, so callers always get an object.
	 */
	private CatEstatusPres obtenerEstatus(int est){
		CatEstatusPres estatus = new CatEstatusPres();
		estatus.setIdEstatusPres(est);
		List<CatEstatusPres> estados = crudCatalogoEstatusPrestamoService.findCatEstatusPres(estatus);
		for(CatEstatusPres estado : estados){
			estatus = estado;
		}
		return estatus;
	}
	
	/**
	 * Additional loans get order type 8 and all others get 3. The type is resolved through the
	 * catalog service, with the same last-match rule.
	 */
	private CatTipoOd obtenerTipoOd(int tipoPrestamo){
		CatTipoOd catTipoOd = new CatTipoOd();
		if(tipoPrestamo == Constants.TIPO_ADICIONALES){
			catTipoOd.setIdTipoOd(8);// Editar depsues este valor segun el tipo de préstamo
		}
		else{
			catTipoOd.setIdTipoOd(3);// Editar depsues este valor segun el tipo de préstamo
		}					
		List<CatTipoOd> tipos = crudCatalogoTipoOdService.findCatTipoOd(catTipoOd);
		for(CatTipoOd tipo : tipos){
			catTipoOd = tipo;
		}
		return catTipoOd;
	}
	
	/**
	 * Every order gets status Constants.ESTATUS_OD_ACTIVA, whatever the loan type.
	 */
	private CatEstatusOd obtenerEstatusOd(int tipoPrestamo){
		CatEstatusOd catEstatusOd = new CatEstatusOd();
		catEstatusOd.setIdCatEstatusOd(Constants.ESTATUS_OD_ACTIVA);// Editar depsues este valor segun el tipo de préstamo
		List<CatEstatusOd> estatus = crudCatalogoEstatusODService.findCatEstatusOd(catEstatusOd);
		for(CatEstatusOd estat : estatus){
			catEstatusOd = estat;
		}
		return catEstatusOd;
	}
	
	/**
	 * The register type is always Constants.TIPO_REG_OD, with the same last-match rule.
	 */
	private CatTipoRegOd obtenerTipoReg(int tipoPrestamo){
		CatTipoRegOd catTipoRegOd = new CatTipoRegOd();
		catTipoRegOd.setIdTipoRegOd(Constants.TIPO_REG_OD);// Editar depsues este valor segun el tipo de préstamo
		List<CatTipoRegOd> tipos = crudCatalogoTipoRegistroODService.findCatTipoRegOd(catTipoRegOd);
		for(CatTipoRegOd catTipoReg : tipos){
			catTipoRegOd = catTipoReg;
		}
		return catTipoRegOd;
	}
	
	/**
	 * The concept depends on loan type: the additional-loan concept for TIPO_ADICIONALES, the
	 * personal one otherwise.
	 */
	private ConceptoOd obtenerConceptoOd(int tipoPrestamo){
		ConceptoOd conceptoOd = new ConceptoOd();
		if(tipoPrestamo == Constants.TIPO_ADICIONALES){
			conceptoOd.setIdConceptoOd(Constants.CONCEPTO_ORDEN_DESCUENTO_ADICIONAL);
		}else{
			conceptoOd.setIdConceptoOd(Constants.CONCEPTO_ORDEN_DESCUENTO_PERSONAL);// Editar depsues este valor segun el tipo de préstamo
		}
		List<ConceptoOd> conceptos = conceptoOdDAO.findByExample(conceptoOd);
		for(ConceptoOd concepto : conceptos){
			conceptoOd = concepto;
		}
		return conceptoOd;
	}

	/**
	 * Returns every payment form except id 3. Removal goes through the iterator to avoid
	 * ConcurrentModificationException, so the DAO must return a modifiable list. A null id throws
	 * NullPointerException on unboxing.
	 */
	@Override
	public List<CatFormaPago> findAllCatFormaPago() {
		List<CatFormaPago> list = catalogoFormaPagoDAO.findAllCatFormaPago();
		
		for (Iterator<CatFormaPago> it = list.iterator(); it.hasNext();) {
			CatFormaPago pago = it.next();
			if(pago.getIdCatFormaPago()==3){
				it.remove();
			}
		}
		
		return list;
	}
	
	@Override
	public List<CatMotCanDoc> motivoCancelacion() {
		
		// The full reason catalog; the private cancelarDocumento overload picks the REEXPEDIR
		// reason from this same catalog.
		List<CatMotCanDoc> list = iCatalogoMotivoCancelacionDocumentoDAO.findAllCatMotCanDoc();
		
		return list;
	}

	/**
	 * Resets pathImage first, so a failed load leaves it empty rather than stale. A missing
	 * resource makes load throw NullPointerException, which the generic branch catches; a missing
	 * key leaves the field null.
	 */
	private void obtenerPathReporte(){
		pathImage = "";
		InputStream is=null;		
		Properties prop = new Properties();
		try{
			
			is= getClass().getResourceAsStream("/config.properties");
			prop.load(is);			
			this.pathImage = prop.getProperty("reports.rutaPath");			
						
		}catch (FileNotFoundException ioe) {
		Log.error("No se encontro el archivo de propiedades");
		}catch (Exception e) {
			Log.error(e.getMessage());
		
		}		
		
	}
	
}
