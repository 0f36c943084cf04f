/*
 * Declares operations on OrdenDescuento records: building an altas/bajas File for a ramo,
 * pagaduria and quincena, and adding, querying, modifying and removing orders by credit. Date and
 * deferral lookups are keyed by CatPagaduriaId and quincena or by the loan itself.
 */
package net.evdator.application.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.evdator.application.integration.entity.CalAnualOdDet;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.ReporteVO;

public interface AdministrarOrdenDescuentoService {
	
	public File crearArchivoAltasBajas(DataUserVO dataUser, Integer idRamo, Integer idPagaduria, String tipo, int quincena, int edicion);
	public boolean actualizarODRechazadas(Double idCredito,Integer quincena); 	
	
	public boolean agregarOrdenDescuentoCredito(OrdenDescuento ordenDescuento);
	public boolean bajaOrdenDescuento(Double idCredito, ClientInfoVO clientInfo);
	public ArrayList<CreditoOtorgado> bajaOrdenDescuentoList(ArrayList<Double> listaPrestamos);
	public List<OrdenDescuento> consultarOrdenDescuento(Integer idRamo, Double idCredito);
	public boolean modificarOrdenDescuento(OrdenDescuento ordenDescuento);

	public CatContDistOd buscarFechasRamPagQna(CatPagaduriaId id, Integer quincena);
	public CalAnualOdDet getCalAnualODDet(CatPagaduriaId id, Integer anio, Integer quincena);
	
	/**
	 * Two validaFechasOD overloads exist. This one checks three Calendar dates against an Integer
	 * date type and answers with a String; the other takes only the user and answers with a
	 * ReporteVO.
	 */
	public String validaFechasOD(Calendar fechaInicial, Calendar fechaFinal, Calendar fechaLocal, Integer tipoFecha);
        public ReporteVO validaFechasOD(DataUserVO dataUser);
        
        /**
         * This bajaOrdenDescuento overload takes the CreditoOtorgado and a DataUserVO, while the
         * other identifies the credit by a Double id.
         */
        public boolean bajaOrdenDescuento(CreditoOtorgado prestamo,DataUserVO dataUser, ClientInfoVO clientInfo);
        public int calcularQuincenaInicial(CreditoOtorgado creditoOtorgadp);
        /**
         * These three deferral lookups share names with ActualizarSaldoETLService, but the first
         * two here take the loan instead of a CatPagaduria or CatRamo.
         */
        public Integer diferimientoEnCatExcepcioDif(CreditoOtorgado prestamo);
        public Integer diferimientoEnCatDiferimiento(CreditoOtorgado prestamo);
        public Integer diferimientoEnCatParGeneral();
}
