package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.PrestamoVO;

/**
 * Common contract for the local and remote views. buscarPrestamo(Integer) takes the loan number as
 * an Integer, while the other loan beans use Double.
 */
public interface BuscarPrestamoBean {

	/**
	 * Busca los prestamos que cumplan los parametros
	 * @param prestamoVO
	 * @return
	 */
	List<PrestamoVO> buscarPrestamo (PrestamoVO prestamoVO);
	
	/**
	 * Busca los prestamos que cumplan los parametros
	 * @param prestamoVO
	 * @return
	 */
	List<PrestamoVO> buscarPrestamoAutorizar (PrestamoVO prestamoVO);
	
	/**
	 * Takes the same PrestamoVO filter as buscarPrestamo but is a separate search.
	 */
	List<PrestamoVO> buscarPrestamoCancelar (PrestamoVO prestamoVO);
	
	/**
	 * Busca los prestamos que cumplan los parametros
	 * @param numeroPrestamo
	 * @return
	 */
	List<PrestamoVO> buscarPrestamo (Integer numeroPrestamo);

	/**
	 * Test
	 * @return
	 */
	List<CreditoOtorgado> findAll();

	/**
	 * Test
	 * @param crediotoOtorgadoActual
	 * @return
	 */
	List<CreditoOtorgado> findByExample (CreditoOtorgado crediotoOtorgadoActual);

	/**
	 * Test
	 * @param id
	 * @return
	 */
	CreditoOtorgado findCreditoOtorgadoById (Integer id);
	
	/**
	 * Busca los prestamos que cumplan los parametros
	 * @param prestamoVO
	 * @return
	 */
	public List<PrestamoVO> buscarPrestamoWorkspaceView (PrestamoVO prestamoVO);
	
	/**
	 * Differs from buscarPrestamo by one letter. Check the name when calling.
	 */
	List<PrestamoVO> buscarPrestamos (PrestamoVO prestamoVO);
	
	List<PrestamoVO> consulatrPrestamos (PrestamoVO prestamoVO);
	
	boolean autorizarPrestamoWorkspaceView (PrestamoVO prestamoVO);

	/**
	 * Overload of buscarPrestamoAutorizar that also receives the user's DataUserVO.
	 */
	List<PrestamoVO> buscarPrestamoAutorizar (PrestamoVO prestamoVO,DataUserVO vo);

	/**
	 * Returns an int, unlike the list-returning buscarPrestamo methods.
	 */
	int buscaPrestamo(PrestamoVO presVO);

	List<PrestamoVO> consultarPrestamoWorkspace(PrestamoVO prestamoVO);
}
