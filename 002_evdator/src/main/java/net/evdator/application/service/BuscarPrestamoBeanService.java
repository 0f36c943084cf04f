/*
 * Declares loan searches that take a PrestamoVO example and return PrestamoVO lists, with variants
 * for authorizing, cancelling and workspace views, plus CreditoOtorgado lookups.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.PrestamoVO;

public interface BuscarPrestamoBeanService {

         public List<PrestamoVO> buscarPrestamo(PrestamoVO prestamo);
     public List<CreditoOtorgado> findAll(); 
     public List<CreditoOtorgado> findByExample(CreditoOtorgado creditoOtorgado);
     /**
      * Takes the credit id as Integer, while other services here use Double ids.
      */
     public CreditoOtorgado findCreditoOtorgadoById(Integer idCredito);
         
        public List<PrestamoVO> buscarPrestamo(Integer idCliente);
        public List<PrestamoVO> buscarPrestamoWorkspaceView(PrestamoVO prestamo);
        public List<PrestamoVO> buscarPrestamoAutorizar(PrestamoVO prestamoVO);
        public List<PrestamoVO> buscarPrestamoCancelar(PrestamoVO prestamoVO);
        public boolean autorizarPrestamoWorkspaceView(PrestamoVO prestamo);
        public List<PrestamoVO> consultarPrestamoWorkspace(PrestamoVO prestamo);
        public List<PrestamoVO> buscarPrestamos(PrestamoVO prestamo);
        /**
         * Overloads buscarPrestamoAutorizar with the requesting DataUserVO.
         */
        public List<PrestamoVO> buscarPrestamoAutorizar(PrestamoVO prestamo, DataUserVO usuario);
        /**
         * Returns an int, unlike the buscarPrestamo variants, which return lists.
         */
        public int buscaPrestamo(PrestamoVO prestamo);
        
}
