/*
 * Queries and updates Documento records by joining JPQL strings together and running them through
 * GenericDao's executeFindQuery and executeUpdateQuery. The two buscarDocumentos overloads share a
 * base query that fetches creditoOtorgado, catEstatusDoc and catFormaPago. Each then adds an AND
 * filter for every criterion that is non-null and positive, so null or 0 means any value. The
 * single-row update methods return 1 only when exactly one row changed, and 0 otherwise.
 * guardaDocumentos shares this DAO's EntityManager with a HistDocumentoDAO: it saves each document
 * through that DAO, then renumbers it with an update issued here.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.evdator.application.integration.dao.IDocumentoDAO;
import net.evdator.application.integration.entity.Documento;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class DocumentoDAO extends GenericDao implements IDocumentoDAO {
	public DocumentoDAO() {
		super("net.evdator.application.integration.entity.Documento");
	}
	

	/**
	 * The document-number range applies only when the start is positive and the end is not below
	 * it. For example, 10..5 adds no filter, while 5..5 matches a single number. The date range
	 * applies only when both dates are given and DateToString turns both into non-blank text.
	 */
	@SuppressWarnings("unchecked")
	public List<Documento> buscarDocumentos(Integer entidad, Integer delegacion,
											Integer oficina, Integer tipoDocumento, 
											Integer numDocumentoInicial, Integer numDocumentoFinal,
											Date fechaEmisionInicial, Date fechaEmisionFinal,
											Integer numRenrivan, Integer idEstatus, Integer idUnidadAdmin) {
		String queryJPQL = "";
		
		String fechaInicio="";
		String fechaFinal="";
		
		if (fechaEmisionInicial != null && fechaEmisionFinal != null) {
			fechaInicio = DateToString.ChangeToDate(fechaEmisionInicial);
			fechaFinal = DateToString.ChangeToDate(fechaEmisionFinal);
		}
		// Repeating the fetch joins as WHERE equalities drops any document that lacks one of the
		// three associations.
		queryJPQL = " SELECT doc" +
					" FROM Documento doc" +
					" left join fetch doc.creditoOtorgado co" +
					" left join fetch doc.catEstatusDoc ed" +
					" left join fetch doc.catFormaPago fp " +
					
					" WHERE doc.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado" +
					" AND doc.catEstatusDoc.idCatEstatusDoc = ed.idCatEstatusDoc " +
					" AND doc.catFormaPago.idCatFormaPago = fp.idCatFormaPago";
		


			if (numDocumentoInicial != null && numDocumentoFinal != null) {
				if (numDocumentoInicial > 0 && numDocumentoFinal >= numDocumentoInicial) {
					queryJPQL += " AND doc.numeroDocumento BETWEEN " + numDocumentoInicial + " AND " + numDocumentoFinal;
				}
			}
			
			if (fechaInicio != null && !(fechaInicio.equals("")) && !(fechaInicio.equals(" "))) {
				if (fechaFinal != null && !(fechaFinal.equals("")) && !(fechaFinal.equals(" "))) {
						queryJPQL += " AND doc.fechaEmision BETWEEN '" + fechaInicio + "' AND '" + fechaFinal + "'";
				}
			}
			
			if (entidad != null && (entidad > 0)) {
				queryJPQL += " AND co.catDelegacion.id.idCatEntidadFed =" + entidad;
			}
	
			if (delegacion != null && (delegacion > 0)) {
				queryJPQL += " AND co.catDelegacion.id.idCatDelegacion =" + delegacion;
			}
	
			if (oficina != null && (oficina > 0)) {
				queryJPQL += " AND co.catOficina.idCatOficina =" + oficina;
			}
			
			if (idUnidadAdmin != null && (idUnidadAdmin > 0)) {
				queryJPQL += " AND co.catUnidadAdmin.idCatUnidadAdmin =" + idUnidadAdmin;
			}
	
			if (numRenrivan != null && (numRenrivan > 0)) {
				queryJPQL += " AND co.derechohabiente.numRenrivan =" + numRenrivan;
			}
			
			// For idEstatus 1 or 3, forma de pago values 3 and 8 are also excluded. For example,
			// idEstatus 3 adds '= 3 AND doc.catFormaPago.idCatFormaPago NOT IN (3,8)'. In that
			// case a tipoDocumento of 3 or 8 makes the query return nothing.
			if (idEstatus != null && (idEstatus > 0)) {
				queryJPQL += " AND doc.catEstatusDoc.idCatEstatusDoc = " + idEstatus;
		
				if (idEstatus == 1 || idEstatus == 3 ) {
					queryJPQL += " AND doc.catFormaPago.idCatFormaPago NOT IN (3,8) ";
				}
			}
	
			if (tipoDocumento != null && (tipoDocumento > 0)) {
				queryJPQL += " AND doc.catFormaPago.idCatFormaPago =" +  tipoDocumento;
			}
			
			
			
			System.out.println(queryJPQL);
			List<Documento> documentos = (List<Documento>) super.executeFindQuery(queryJPQL) ;
			
			return documentos;

	}

	/**
	 * Saves through GenericDao, then looks the entity up again by its idDocumento to confirm the
	 * save. Returns 1 when findById returns an object, and 0 when it does not or when the input is
	 * null.
	 */
	public int guardarRegistroCheque(Documento objCheque) {
		int guardar = 0;
		if (objCheque != null) {
			super.save(objCheque);
			Object registro = findById(objCheque.getIdDocumento());
			if (registro!=null) guardar=1; else guardar=0;
		}		
		return guardar;
	}
	/**
	 * metodo para cambiar el estatus del documento
	 * 
	 * @param numDocumento
	 *            id del documento
	 * @param idEstatusNuevo
	 *            nuevo estatus
	 * 
	 * @return 1 si el documento fue actualizado, 0 en otro caso
	 */
	public int cambiarEstatusDocumento(Integer numDocumento, Integer idEstatusNuevo) {
		int cambio=0;
		int resultado = super.executeUpdateQuery("UPDATE Documento doc SET doc.catEstatusDoc.idCatEstatusDoc = "+idEstatusNuevo+
                								 " WHERE doc.idDocumento = "+ numDocumento);
		if (resultado == 1) {
			cambio = 1;
		}
			
		return cambio;
	}
	
	
	/**
	 * When fecha_entrega is null, the quoted date literal is left empty; the status is still
	 * updated in the same statement.
	 */
	public int entregarDocumento(Integer numDocumento, Integer idEstatusNuevo, Date fecha_entrega) {
		int cambio=0;
		String fechaEntrega = "";
		if(fecha_entrega != null){
			 fechaEntrega = new java.text.SimpleDateFormat("yyyy-MM-dd").format(fecha_entrega).toString();
		}
		
		int resultado = super.executeUpdateQuery("UPDATE Documento doc SET doc.catEstatusDoc.idCatEstatusDoc = "+idEstatusNuevo+", "+
                								 "doc.fechaEntrega = "+"'"+fechaEntrega+"'" +
												 " WHERE doc.idDocumento = "+ numDocumento);
		if (resultado == 1) {
			cambio = 1;
		}
			
		return cambio;
	}


	public int guardaDocumentos(List<Documento> documentosList, Integer rangoInferior, Integer rangoSuperior) {
		// Guarda cada documento en el histórico y le asigna un número consecutivo a partir del rango inferior
		int guarda=0;
		// The history DAO is given this DAO's EntityManager, so its saves and the numbering
		// updates below use the same persistence context.
		HistDocumentoDAO historico = new HistDocumentoDAO();
		historico.setEntityManager(getEntityManager());
		// rangoInferior must be non-null, because it is unboxed here. A number is consumed only
		// when an update changes exactly one row, so after a failed update the next document
		// receives the same number.
		int numDoc = rangoInferior;
		if (documentosList != null) {
			int totalDocList = documentosList.size();
			for (int i=0;i<documentosList.size();i++) {
					historico.save(documentosList.get(i));
					int resultado = super.executeUpdateQuery("UPDATE Documento doc SET doc.numeroDocumento = "+numDoc+
                	 										" WHERE doc.idDocumento = "+ documentosList.get(i).getIdDocumento());
					if (resultado == 1) {
						numDoc++;
					}
			}
			// Returns 1 only when every document received a number. For example, with
			// rangoInferior 100 and three successful updates, numDoc ends at 103, and 103 - 100
			// equals 3. A null list returns 0.
			if (numDoc - rangoInferior == totalDocList) {
				guarda=1;
			}
		} else {
			guarda=0;
		}
		return guarda;
	}

	
	/**
	 * Both dates must be non-null. They are formatted as MM-dd-yyyy with Locale.US, unlike the
	 * yyyy-MM-dd used by the other methods. The row is updated only when the creditoOtorgado,
	 * forma de pago and fechaEmision given all match the stored document.
	 */
	public int actualizaDocumentos(Integer idDocumento, Integer id_credito_otorgado, Integer id_estatus, 
			Integer id_forma_pago, Date fecha_entrega, Date fecha_emision, Integer numero_documento) {
		int actualiza = 0;
		String fechaEntrega = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(fecha_entrega);
		String fechaEmision = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(fecha_emision);
		int resultado = super.executeUpdateQuery("UPDATE Documento doc SET doc.numeroDocumento = "+numero_documento+", "+
				 "doc.catEstatusDoc.idCatEstatusDoc = "+id_estatus+", "+
				 "doc.fechaEntrega = "+"'"+fechaEntrega+"'" +
				 "WHERE doc.idDocumento = "+ idDocumento + 
				 " AND doc.creditoOtorgado.idCreditoOtorgado = " + id_credito_otorgado +
				 " AND doc.catFormaPago.idCatFormaPago = " + id_forma_pago +
				 " AND doc.fechaEmision = "+"'"+fechaEmision+"'" );		
		if (resultado == 1) {
			actualiza = 1;
		}
				
		return actualiza;
	}


	/**
	 * Returns the affected-row count directly instead of mapping it to 0 or 1. Both values are
	 * placed inside quoted literals.
	 */
	public int actualizaNumDocs(Documento doc) {
		return super.executeUpdateQuery("UPDATE Documento doc SET doc.numeroDocumento='"+doc.getNumeroDocumento()+"' WHERE doc.idDocumento='"+doc.getIdDocumento()+"'");	
	}
	



	/**
	 * Shares the base query and most filters with the first overload; the differences are status
	 * handling and the added year filter. A positive idEstatus other than 21 is matched exactly,
	 * and unlike the first overload, statuses 1 and 3 get no forma de pago exclusion.
	 */
	@SuppressWarnings("unchecked")
	public List<Documento> buscarDocumentos(Integer entidad, Integer delegacion,
											Integer oficina, Integer tipoDocumento, 
											Integer numDocumentoInicial, Integer numDocumentoFinal,
											Date fechaEmisionInicial, Date fechaEmisionFinal,
											Integer numRenrivan, Integer idEstatus, Integer idUnidadAdmin, Integer anio) {
//	Query con el where cadena creado por el usuario
		String queryJPQL = "";
		List<Documento> documentos = null;
		String fechaInicio="";
		String fechaFinal="";
		
		if (fechaEmisionInicial != null && fechaEmisionFinal != null) {
			fechaInicio = DateToString.ChangeToDate(fechaEmisionInicial);
			fechaFinal = DateToString.ChangeToDate(fechaEmisionFinal);
		}
		queryJPQL = " SELECT doc" +
					" FROM Documento doc" +
					" left join fetch doc.creditoOtorgado co" +
					" left join fetch doc.catEstatusDoc ed" +
					" left join fetch doc.catFormaPago fp " +
					
					" WHERE doc.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado"+
					" AND doc.catEstatusDoc.idCatEstatusDoc = ed.idCatEstatusDoc "+
					" AND doc.catFormaPago.idCatFormaPago = fp.idCatFormaPago";
		


			if (numDocumentoInicial != null && numDocumentoFinal != null) {
				if (numDocumentoInicial > 0 && numDocumentoFinal >= numDocumentoInicial) {
					queryJPQL += " AND doc.numeroDocumento BETWEEN " + numDocumentoInicial + " AND " + numDocumentoFinal;
				}
			}
			
			if (fechaInicio != null && !(fechaInicio.equals("")) && !(fechaInicio.equals(" "))) {
				if (fechaFinal != null && !(fechaFinal.equals("")) && !(fechaFinal.equals(" "))) {
						queryJPQL += " AND doc.fechaEmision BETWEEN '" + fechaInicio + "' AND '" + fechaFinal + "'";
				}
			}
			
			if (entidad != null && (entidad > 0)) {
				queryJPQL += " AND co.catDelegacion.id.idCatEntidadFed =" + entidad;
			}
	
			if (delegacion != null && (delegacion > 0)) {
				queryJPQL += " AND co.catDelegacion.id.idCatDelegacion =" + delegacion;
			}
	
			if (oficina != null && (oficina > 0)) {
				queryJPQL += " AND co.catOficina.idCatOficina =" + oficina;
			}
			
			if (idUnidadAdmin != null && (idUnidadAdmin > 0)) {
				queryJPQL += " AND co.catUnidadAdmin.idCatUnidadAdmin =" + idUnidadAdmin;
			}
	
			if (numRenrivan != null && (numRenrivan > 0)) {
				queryJPQL += " AND co.derechohabiente.numRenrivan =" + numRenrivan;
			}
			
			// El estatus 21 agrupa los estatus 1 y 2
			if (idEstatus != null && (idEstatus > 0)) {		
				if (idEstatus == 21 ) {
					queryJPQL += " AND doc.catEstatusDoc.idCatEstatusDoc IN (1,2) ";
				} else {
					queryJPQL += " AND doc.catEstatusDoc.idCatEstatusDoc = " + idEstatus;
				}
			}
	
			if (tipoDocumento != null && (tipoDocumento > 0)) {
				queryJPQL += " AND doc.catFormaPago.idCatFormaPago =" +  tipoDocumento;
			}
			
			// A positive anio keeps only creditoOtorgado rows whose fechaOtorgamiento falls on or
			// after the date built by MDY(1,1,anio), the first day of that year.
			if (anio != null && (anio > 0)) {
				queryJPQL += " AND co.fechaOtorgamiento >= MDY (1,1,'" + (anio) + "') ";
			}
			
			
			System.out.println(queryJPQL);
			documentos = super.executeFindQuery(queryJPQL) ;
			
			return documentos;

	}



	/**
	 * doc and its creditoOtorgado must be non-null, because getCreditoOtorgado() is dereferenced
	 * without a check. Only the year of fechaEmision is used: the filter covers 01-01 through
	 * 12-31 of that year.
	 */
	@SuppressWarnings("unchecked")
	public List<Documento> buscaDocumento(Documento doc) {
		System.out.println("entro dao");
		String queryJPQL = "";
		List<Documento> documentos = new ArrayList<Documento>();
		// c starts at the current time but is read only when fechaEmision is set, by which point
		// setTime has replaced that time.
		Calendar c = Calendar.getInstance();
		if (doc.getFechaEmision() != null) {
			c.setTime(doc.getFechaEmision());
		}
		System.out.println("entro dao 1");
		queryJPQL = " SELECT doc" +
				" FROM Documento doc" +
				" left join fetch doc.creditoOtorgado co "+
				" WHERE doc.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado";
		System.out.println("entro dao");
		if (doc.getCreditoOtorgado().getIdCreditoOtorgado() !=null && doc.getCreditoOtorgado().getIdCreditoOtorgado() > 0) {
			queryJPQL = queryJPQL+ " AND co.idCreditoOtorgado =" + doc.getCreditoOtorgado().getIdCreditoOtorgado();
		}
		if(doc.getNumeroDocumento() !=null && doc.getNumeroDocumento() > 0) {
			queryJPQL = queryJPQL+ " AND doc.numeroDocumento=" +doc.getNumeroDocumento();
		}
		if(doc.getFechaEmision()!=null){
			queryJPQL = queryJPQL+ " AND doc.fechaEmision between '"+c.get(Calendar.YEAR)+"-01-01"+"' and '"+c.get(Calendar.YEAR)+"-12-31"+"'";
		}
		System.out.println(queryJPQL);
		documentos = super.executeFindQuery(queryJPQL);
		return documentos;
	}

}
