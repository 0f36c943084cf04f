package net.evdator.application.integration.dao;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.PrestamoVO;
import net.evdator.common.gdao.IGenericDao;

/**
 * Typed as IGenericDao<EstatusPrestamo, Integer>, so inherited methods work with EstatusPrestamo
 * and Integer keys without casts.
 */
public interface IEstatusPrestamoDAO extends IGenericDao<EstatusPrestamo, Integer>{

    public List<EstatusPrestamo> findByExampleEstatusPrestamo(EstatusPrestamo instance);
    
    public EstatusPrestamo findByIdEstatusPrestamo(Integer id);
    
    public List<EstatusPrestamo> findAllEstatusPrestamo();
    
    public boolean updateEstatusPrestamo(EstatusPrestamo instance);
    
    /**
     * The id here is a Double, unlike the Integer ids taken by findByIdEstatusPrestamo and
     * buscarEstatusPrestamoAnterior.
     */
    public List<EstatusPrestamo> consultaEstatusPrestamo(Double idEstatusPrestamo);
    
    public boolean guardarEstatusPrestamo(EstatusPrestamo estatusPrestamo);
    
    public EstatusPrestamo buscarEstatusPrestamoAnterior(Integer idEstatusPrestamo);

    public List<EstatusPrestamo> obtenerEstatusPrestamo(List<CreditoOtorgado> listIdCreditos);
    
    public List<EstatusPrestamo> findByIdCreditoOtorgado(Integer idCreditoOtorgado);
    
    public List<EstatusPrestamo> consultaHistorialCrediticio(List<CredOtHistorico> idEstatusPrestamo);
    
    /**
     * Returns EstatusAltCred, the same signature as getEstatusAlterno in
     * IEstatusAlternoPrestamoDAO.
     */
    public EstatusAltCred getEstatusAlterno(Integer idEstatusAltCred);
    
    /**
     * Overloaded with a Double version below. An int argument such as 5 boxes to Integer and
     * selects this one, a double selects the other, and a bare null does not compile until cast to
     * one type.
     */
    public EstatusPrestamo getEstatusPrestamo_Ultimo(Integer id);
    
    public EstatusPrestamo getEstatusPrestamo_Ultimo(Double id);
    
    /**
     * Takes a primitive double, so a null cannot be passed.
     */
    public List<EstatusPrestamo> buscarEstatusPrestamosVigentesConSaldoMenorQueSalarioMinimo(double salarioMinimo);
    
    /**
     * Recibe una lista de EstatusPrestamo, para devolver el último EstatusPrestamo registrado
     * 
     * @param listaEstatusPres Lista con Estatus y prestamos apartir del cual se obtendra el último registrado para un préstamo
     * 
     * @return devuelve la lista de estatuspréstamo especificado
     */
    public List<EstatusPrestamo> buscarEstatusPrestamos(ArrayList<EstatusPrestamo> listaEstatusPres);

    /**
     * Obtiene los estatus/prestamo validos para procesar su facturacion
     */
    public List<EstatusPrestamo> getAllEstatusPrestamoVigentes();
    
    /**
     * Obtiene los estatus/prestamo validos para procesar su facturacion de un préstamo
     * @param idPrestamo
     */
    public List<EstatusPrestamo> getAllEstatusPrestamoVigentesRenrivan(Integer idPrestamo);
    
    /**
     * Takes a PrestamoVO filter and a DataUserVO together.
     */
    public List<EstatusPrestamo>findByPrestamoVOAutorizar(PrestamoVO filtro, DataUserVO data);

    /**
     * Obtiene el ultimo estatus/prestamo de acuerdo al id enviado
     * @param idPrestamo
     */
    public EstatusPrestamo getEstatusUltimoPrestamo(int idPrestamo);
}
