/*
 * Declares the Devolucion contract: saving and updating, validation by loan or folio, and queries
 * by loan, delegation, year, document or credit list. It also covers the dispersion data for a
 * process date, plus sums, listings and bulk status changes keyed by a CatDelegacionId.
 */
package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.vo.DatosDispersionVO;
import net.evdator.common.gdao.IGenericDao;

public interface IDevolucionesDAO extends IGenericDao {
	public boolean guardarDevolucion (Devolucion devolucion);
	/**
	 * Takes the loan number as a boxed Double together with a devolution type id, and answers with
	 * a boolean.
	 */
	public boolean validarDevolucion(Double nPrestamo,Integer idTipoDevolucion);
	public List<Devolucion> consultarDevolucionGeneral(Double numPrestamo,Integer idDelegacion, Integer idRamoPagaduria);
	public List<Devolucion> consultarDevolucionesSinPrestamo(Integer idDelegacion);
	public Devolucion consultarDevolucionParticular(Integer idDevolucion);
	public DatosDispersionVO obtenerDatosDispersionDevolucion(Date fechaProceso);
	public boolean actualizarDevolucion(Devolucion devolucion);
	public List<Devolucion> consultarDevolucionAnual(Integer agno);
	/**
	 * Returns a String for a folio within one delegation, while validarDevolucionFolio checks the
	 * folio alone and returns a boolean.
	 */
	public String consultarDevolucionFolio(String folio,Integer idDelegacion);
	public boolean validarDevolucionFolio(String folio);
	public List<Devolucion> consultarDevolucionesByNumPrestamo(Double numPrestamo);
	public List<Devolucion> obtenerDevolcionesCredito(List<CreditoOtorgado> creditos);
	/**
	 * This sum and the two below return a boxed Double, and unboxing a null result into a double
	 * would throw NullPointerException.
	 */
	public Double sumatoriaDevoluciones(CatDelegacionId catDelegacionId);
    public Double sumatoriaDevolucionesPersonales(CatDelegacionId catDelegacionId);
    public Double sumatoriaDevolucionesAdicionales(CatDelegacionId catDelegacionId);
    public List<Devolucion> consultarDevolucionPorIdDocumento(Integer idDocumento);
    /**
     * Returns an int, unlike the boolean returned by the other writes in this interface, and
     * covers a whole delegation key at once.
     */
    public int cambioEstatusDevoluciones(CatDelegacionId catDelegacionId);
    public List<Devolucion> obtenerDevolucionesDelegacion(CatDelegacionId catDelegacionId);

}
