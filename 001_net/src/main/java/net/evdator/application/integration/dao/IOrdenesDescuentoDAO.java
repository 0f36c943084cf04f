/*
 * Declares the data-access contract for OrdenDescuento records: removal, creation and modification
 * with boolean outcomes, saving a rejection as OdRechazada, and many read queries filtered by
 * credit ids, renrivan number, pagaduria, quincena and year. Most queries return lists of
 * OrdenDescuento. findMaxOD and findMaxODAlta return Integer lists, while findUltimaOdNumPres and
 * findById return one order. It extends the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.OdRechazada;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.vo.PagoRamoManualFiltroVO;
import net.evdator.common.gdao.IGenericDao;

public interface IOrdenesDescuentoDAO extends IGenericDao{

    /**
     * Con esta solicitud se da de baja un orden de descuento*/

    public boolean bajaOrdenDescuento(Double idOrdenDescuento, OrdenDescuento motivo);
    
    /**
     * Returns a boolean outcome, as do bajaOrdenDescuento, modificarOrdenDescuento and
     * guardarRechazoOD.
     */
    public boolean agregarOrdenDescuentoCredito(OrdenDescuento ordenDescuento);
    
    /**
     * Combines a Double credit id with a String process name and an Integer nominaMaestra filter.
     */
    public List<OrdenDescuento> consultaOrdenDescuento(Double idCredito, String proceso, Integer nominaMaestra );
    
    public boolean modificarOrdenDescuento(OrdenDescuento ordenDescuento);
    
    /**
     * Identifies the order by an Integer renrivan number and a Double loan id.
     */
    public List<OrdenDescuento> consultarOrdenDescuento(Integer numRenrivan, Double prestamo);
    
    public boolean guardarRechazoOD(OdRechazada od);
    
    public List<OrdenDescuento> consultarODFactura(Integer factura);
    
    /**
     * Overloaded by a variant that takes a list of process names in place of the single nombre
     * String. Both filter by renrivan, noEntregado, quincena and year.
     */
    public List<OrdenDescuento> consultarAltasBajas(Integer renrivan, String nombre, String noEntregado, Integer quincena, Integer ano );
    
    /**
     * Same name as in IFacturaRealDetalleDAO, but this one adds a year argument and boxes the
     * quincena.
     */
    public List<OrdenDescuento> conciliacionFacturaDetalleTesoreria(CatPagaduriaId id, Integer quincena, Integer ano);
    
    public List<OrdenDescuento> findOrdenDescuentoByQuincena(String pagaduria, Integer quincena);
    
    public List<OrdenDescuento> findByExample(OrdenDescuento instance);
    
    /**
     * Takes a whole CatPagaduria entity, not its id, along with quincena and year.
     */
    public List<OrdenDescuento> consultaOdVigentes(CatPagaduria idPagaduria, Integer quincena, Integer anio);
    
    public List<OrdenDescuento> consultaOd(List<Double> idCredito);
    
    /**
     * Takes the same list of Double credit ids as consultaOd.
     */
    public List<OrdenDescuento> consultaOdEnOrdenAsc(List<Double> idCredito);
        
    /**
     * The input is a concrete ArrayList of EstatusPrestamo, not a List, so callers must pass that
     * class.
     */
    public List<OrdenDescuento> findByExampleCreditosOtorgados(ArrayList<EstatusPrestamo> listadoOrdenesDescuento);
    
    /**
     * Quincena and year are primitives here, unlike the boxed Integers in the other period
     * queries.
     */
    public List<OrdenDescuento> getAllOrdenDescuentoQuincena(int NoQuincena, int anio); 

    /**
     * Recibira los filtros de orden de descuento y devolvera las ordenes de descuento encontradas
     * @param instance
     * @return ordenes de descuento que cumplen los filtros
     */
    public List<OrdenDescuento> findIdOrdenDescuento(OrdenDescuento instance);

    /**obtener valores de OrdenDescuento vigente por numero de renrivan 
     * y quincena
     * @param renrivan
     * @param quincena
     * @param anio
     * @return 
     */
    public List<OrdenDescuento> ordenVigente(Integer renrivan, Integer quincena, Integer anio);
    
     /**
     * Obtiene las ordenes de descuento que se van a proyectar
     * @param instance 
     */
    public List<OrdenDescuento> findOdProyeccion(OrdenDescuento instance);
    
    /**
     * Returns Integer values, not orders, for one pagaduria. findMaxODAlta has the same shape.
     */
    public List<Integer> findMaxOD(Integer pagaduria);
    
    public List<OrdenDescuento>consultarOrdenesDescuento(PagoRamoManualFiltroVO instance);
            
    public List<OrdenDescuento> cargaDerechohabientesPrestamos(Integer idPagaduria, String proceso);
    
    public List<OrdenDescuento> consultarAltasBajas(Integer renrivan, ArrayList<String> procesos, String noEntregado, Integer quincena, Integer ano);
    
    /**
     * Filters only by quincena and year, with no renrivan or pagaduria.
     */
    public List<OrdenDescuento> OrdenVigentePorFecha(Integer quincena, Integer ano);
    
    /**
     * Returns one order for a Double loan id and a period, where most lookups return lists.
     */
    public OrdenDescuento findUltimaOdNumPres(Double idPrestamo, Integer quincena, Integer ano);
    
    /**
     * Takes an Integer id, while bajaOrdenDescuento identifies an order by a Double.
     */
    public OrdenDescuento findById(Integer id);
    
    public List<Integer> findMaxODAlta(Integer pagaduria);
}
