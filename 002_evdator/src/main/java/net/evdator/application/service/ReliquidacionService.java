package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Reliquidacion;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.NuevasCondicionesVO;

/**
 * consultaReliquidacion returns void, so its result can reach the caller only through the
 * Reliquidacion argument or other state.
 */
public interface ReliquidacionService {
	
	/** 
	 * Metodo para obtener la lista de reliquidacions
	 */
	public List<Reliquidacion> findReliquidacions();
	
	/** 
	 * Metodo para guardar un reliquidacion
	 */
	public boolean saveReliquidacion(Reliquidacion reliquidacion, ClientInfoVO clientInfoVO);
	
	/** 
	 * Metodo para obtener una lista de reliquidacions filtrada
	 */
	public List<Reliquidacion> findReliquidacion(Reliquidacion reliquidacion);
	
	/** 
	 * Metodo para obtener la reliquidacion por el id
	 */
	public Reliquidacion findReliquidacionById(Integer id);
	
	/** 
	 * Metodo para actualizar la reliquidacion
	 */
	public boolean updateReliquidacion(Reliquidacion reliquidacion);
	
	/** 
	 * Metodo para buscar un Reliquidacion
	 */
	public void consultaReliquidacion(Reliquidacion reliquidacion);
	
	/**
	 * Returns a Boolean wrapper, unlike saveReliquidacion, so null is possible, and it takes no
	 * ClientInfoVO.
	 */
	public Boolean altaReliquidacion(Reliquidacion reliquidacion);
	
	
	/**
	 * The generated number is a double, so whole values above 2^53 lose exactness.
	 */
	public double generaNumeroPrestamo();

	
	public boolean guardarPrestamoOtorgado(CreditoOtorgado creditoOtorgado);
	
	/**
	 * Takes several credits and returns one NuevasCondicionesVO.
	 */
	public NuevasCondicionesVO nuevasCondicionesCredito(List<CreditoOtorgado> creditos);


}
