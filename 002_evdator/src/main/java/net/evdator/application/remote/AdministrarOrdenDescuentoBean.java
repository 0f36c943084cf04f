/*
 * Declares the discount-order lifecycle: add, modify, drop and query orders, look up calendar
 * dates for a CatPagaduriaId and quincena, build the add/drop File, and mark rejected orders with
 * a process id. Two methods are overloaded. validaFechasOD either checks explicit calendars for a
 * user or builds a report from user context. bajaOrdenDescuento drops either by order id or by
 * credit plus user context.
 */
package net.evdator.application.remote;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import net.evdator.application.integration.entity.CalAnualOdDet;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.ReporteVO;

public interface AdministrarOrdenDescuentoBean {

	boolean agregarOrdenDescuentoCredito (OrdenDescuento orden);

	boolean modificarOrdenDescuento (OrdenDescuento orden);

	boolean bajaOrdenDescuento (Double idOrdenDescuento);

	List<OrdenDescuento> consultarOrdenDescuento (Integer idPrestamo, Double idOrdenDescuento);

	CatContDistOd buscarFechasRamPagQna (CatPagaduriaId idPagaduria, Integer idQnaCalend);

	/**
	 * Produces a java.io.File for the caller, scoped by user, loan, pagaduria and quincena.
	 */
	File crearArchivoAltasBajas (DataUserVO userVO, Integer idPrestamo, Integer idUsuario, String tipoProduccion, int idPagaduria, int idQnaRam);

	boolean actualizarODRechazadas (Double idOrdenedDescuento, Integer idProceso);

	CalAnualOdDet getCalAnualODDet (CatPagaduriaId catPagaduriaId, Integer qnaRam, Integer qnaOrd);

	String validaFechasOD (Calendar fec, Calendar fecc, Calendar fecIni, Integer idUsr);

	ReporteVO validaFechasOD (DataUserVO vo);

	/**
	 * This overload drops by credit entity and user context, rather than by the Double order id
	 * used by the overload above.
	 */
	boolean bajaOrdenDescuento (CreditoOtorgado cre, DataUserVO vo);

}
