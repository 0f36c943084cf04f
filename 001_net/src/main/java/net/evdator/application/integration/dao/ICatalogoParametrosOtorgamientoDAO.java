package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.common.gdao.IGenericDao;

/**
 * The Integer arguments of findPlazo, findMinPlazo and findAntiguedadMin accept null. findMontoMin
 * returns a primitive double, so it cannot signal absence with null.
 */
public interface ICatalogoParametrosOtorgamientoDAO extends IGenericDao{
	
	
	public List<CatParametrosOt> findByExample(CatParametrosOt obj);
	
	
	public boolean deleteCatParametrosOt(CatParametrosOt obj);
	
	
	public CatParametrosOt findByIdCatParametrosOt(Integer criteria);
	
	
	public List<CatParametrosOt> findAllCatParametrosOt();
	
	/**
	 * Returns CatTipoPrestamo, a different entity from this catalog's own CatParametrosOt.
	 */
	public List<CatTipoPrestamo> findAllCatTipoPrestamo();
	
	/**
	 * Metodo para obtener el rango de plazo de un parametro de otorgamiento
	 * @return
	 */
	public List<CatParametrosOt> findPlazo(Integer anteriores, Double monto, Integer antiguedad);
	
	/**
	 * Metodo para obtener el plazo minimo de un parametro de otorgamiento
	 * @return
	 */
	public Integer findMinPlazo(Integer anteriores);
	
	/**
	 * Metodo para verificar si un crédito en el plazo cumple al menos con el prestamo mínimo
	 * @return
	 */
	public CatParametrosOt findPrestamoMinPlazo(Integer prestamosAnteriores, Integer plazo);
	
	/**
	 * Metodo para obtener la antiguedad mínima
	 * @return
	 */
	public Integer findAntiguedadMin(Integer anteriores);
	
	/**
	 * Metodo para obtener el monto mínimo de acuerdo al prestamo anterior
	 * @return
	 */
	public double findMontoMin(CreditoSol creditoSol);
	

}
