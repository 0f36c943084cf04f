package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.common.gdao.IGenericDao;

public interface INominaDetalleDAO extends IGenericDao {
    public List<NominaDetalle> findByNumRenrivan(int ramo);

    public List<NominaDetalle> findByExample(int numeroRenrivan, String apellidoPaterno, String apellidoMaterno, String nombre);
    
    /**
     * The order is ramo, pagaduria, anio, quincena. buscarRamPagAnQuiIss takes ramo last.
     */
    public List<NominaDetalle> findByRamPagAnQui (int ramo, String pagaduria, int anio, int Quincena);
    
    public List<NominaDetalle>getListByNumRenrivan (int numRenrivan);
    
    /**
     * Returns List<Object>, so the caller must cast each element.
     */
    public List<Object> conciliacionNominaTesoreria(Nomina nomina);
    
    public List<NominaDetalle> findByNomina(Nomina nomina);
    
    /**
     * Returns a boxed Double, so unboxing a null result throws NullPointerException.
     */
    public Double getDoubleByNumRenrivan(int numRenrivan, int nomina);
    
    /**
     * Uses boxed Integer and Long, unlike the primitive int numRenrivan in the other lookups.
     */
    public List<NominaDetalle> getNominaDetalleRamosManuales(Integer anio, Integer quincena, String pagaduria, Long numRenrivan);
    
    public boolean guardarPagosRamosManuales(NominaDetalle nominaDetalle);
    
    /**
     * Metodo que valida si el usuario pertenece a una pagaduría.
     * @param nombreUsuario.
     * @param idPagaduria idPagaduria pageduria del usuario.
     * @return 
     */
    public List<Object> buscarUsuarioPagaduria( String nombreUsuario, int idPagaduria);
    
    /**
     * Metodo para buscar en nomina detalle por ramo, pagaduria, año y quincena, y el numero de 
     * empleado.
     * @param renrivan
     * @param ramo
     * @param quincena
     * @param anio
     * @param pagaduria
     * @return 
     */
    public List<NominaDetalle>buscarRamPagAnQuiIss( int renrivan, String pagaduria, int anio, int quincena, int ramo );
    
    /**
     * Takes a whole Nomina and reports the outcome as a boolean.
     */
    public boolean deleteNominaDetalle(Nomina nomina);
}
