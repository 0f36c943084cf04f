/*
 * Declares queries and updates for RadicacionSol records, addressed by idPagaduria_FK, delegation,
 * request number or an example record.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.RadicacionSol;
import net.evdator.common.gdao.IGenericDao;

public interface IRadicacionDevolucionesDAO extends IGenericDao{
   
    /**
     * The first five methods take a checkBajaLogica flag besides their key, and the two
     * cambiarEstatus methods also take nuevoEstatusLogicoBajaLogica.
     */
    public List<RadicacionSol> obtenerDetallesRadicacion(Integer idPagaduria_FK, boolean checkBajaLogica);
    
    public boolean cambiarEstatusRadicacion(Integer idPagaduria_FK, boolean checkBajaLogica, boolean nuevoEstatusLogicoBajaLogica);

    public boolean cambiarEstatusRadicacionByNumSolicitud(Integer numSolicitudDevolucion, boolean checkBajaLogica, boolean nuevoEstatusLogicoBajaLogica);

	public RadicacionSol obtenerRadicacion(Integer idPagaduria_FK, boolean checkBajaLogica);
	
	public List<RadicacionSol> obtenerRadicacionAutorizar(Integer DELEGACION, boolean checkBajaLogica);
	
    /**
     * Overloads obtenerDetallesRadicacion with an example RadicacionSol in place of an id and
     * flag.
     */
    public List<RadicacionSol> obtenerDetallesRadicacion(RadicacionSol reg);
    
    public boolean registrarRadicacionDevolucion(RadicacionSol reg);
	

    public boolean actualizarRadicacionDevolucion(RadicacionSol reg);

    /**
     * Takes the same year and tipodevolucion pair as numSolitudMax, but returns boolean.
     */
    public boolean consulta(int anio, String tipodevolucion);

	public List<RadicacionSol> findAll();
	
    /** regresa el maximo numero de solicitud de devolucion segun tipo y anio */
	public Integer numSolitudMax(int anio, String tipodevolucion);

}
