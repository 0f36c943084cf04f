/*
 * Declares printing, searching, registering and changing the state of Documento records tied to
 * CreditoOtorgado loans. Printing returns a ReporteVO, for one credit or a list, and cancel,
 * deliver and restore each come as a single form and a list form. A boolean rol is passed to most
 * single-document operations. Two catalog reads return the CatFormaPago and CatMotCanDoc entries.
 */
package net.evdator.application.remote;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.integration.entity.CatMotCanDoc;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Documento;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.ReporteVO;

public interface DocumentoBean {

	public ReporteVO imprimirDocumento(Integer idDocumento, CreditoOtorgado creditoOtorgado, boolean rol, ClientInfoVO clientInfo);
	
	/**
	 * The list form of imprimirDocumento: same idDocumento, rol and ClientInfoVO, but a list of
	 * credits.
	 */
	public ReporteVO imprimirDocumentoLote(Integer idDocumento, List<CreditoOtorgado> creditoOtorgado, boolean rol, ClientInfoVO clientInfo);
	
	public ReporteVO reimprimirDocumentos(Integer quincena, Integer anio,boolean rol, ClientInfoVO clientInfo);

	/**
	 * idRenrivan, anio, estatusPrestamo and tipoSubsidio are primitive int and cannot be null,
	 * while pagaduriaDF and quincena are Integer.
	 */
	public List<CreditoOtorgado> buscarNoEmitidos(Date fecInicio, Date fecFin, int idRenrivan, int anio, int estatusPrestamo,
							int tipoSubsidio, Integer pagaduriaDF, Integer quincena);

	/**
	 * The first six parameters are int and always carry a value; idCatPagaduria, quincena,
	 * fechaInicio, fechaFin and idDocumento are references that accept null.
	 */
	public List<Documento> buscarDocumentos(int idRenrivan, int fecha, int tipo, int idPrestamo, int estatusPrestamo,
			int rubro, Integer idCatPagaduria, Integer quincena, Date fechaInicio, Date fechaFin, Integer idDocumento);

	public boolean guardarRegistroDocumento(Documento documento, CreditoOtorgado credito, boolean rol, ClientInfoVO clientInfo);

	public ReporteVO reexpedirDocumentoList(Integer quincena, List<Documento> documentoSeleccionado);

	/**
	 * Each single-document form of cancel, deliver and restore takes a boolean rol, while its list
	 * form takes none.
	 */
	public boolean cancelarDocumento(Integer idDocumento, Integer idMotivoCancelacion, boolean rol);

	public boolean cancelarDocumentoList(List<Documento> documentoSeleccionado, Integer idMotivoCancelacion);

	/**
	 * entregarDocumento and restaurarDocumento identify the document by both idDocumento and a
	 * Double numPrestamo.
	 */
	public boolean entregarDocumento(Integer idDocumento, Double numPrestamo, boolean rol);

	public boolean entregarDocumentoList(List<Documento> documentoSeleccionado);

	public boolean restaurarDocumento(Integer idDocumento, Double numPrestamo, boolean rol);

	public boolean restaurarDocumentoList(List<Documento> pasarList);

	/**
	 * pkUsuario is boxed, but idRenrivan, anio, estatusPrestamo and tipoDev are primitives and
	 * cannot be null.
	 */
	public List<CreditoOtorgado> buscarDevolucionesNoEmitidas(Date fecInicio, int idRenrivan, int anio, int estatusPrestamo,
			int tipoDev,Integer quincena, Integer pkUsuario);

	public List<CatFormaPago> findAllCatFormaPago();

	public List<CatMotCanDoc> motivoCancelacion();

}
