/*
 * Declares lookups, update and insert of Regularizacion records, a CatFormaReg catalog query, and
 * queries per credit or per pagaduria over the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Regularizacion;
import net.evdator.common.gdao.IGenericDao;

public interface IRegularizacionDAO extends IGenericDao {

	List<Regularizacion> findByExample(Regularizacion reg);
	
	Regularizacion findByIdRegularizacion(Integer folio);
	
	List<Regularizacion> findAllRegularizacion();
	
    boolean updateRegularizacion(Regularizacion reg);
    
    /**
     * Unlike the boolean update above, this insert returns a Regularizacion.
     */
    public Regularizacion altaRegularizacion(Regularizacion reg);
    
    /* metodos especiales*/
    
    public List<CatFormaReg> consultaMotivoRegularizacion();

   public List<Regularizacion> consultaRegularizaciones(CreditoOtorgado credito);
   
   /**
    * Returns one record for a CatPagaduria, where the other queries here return lists.
    */
   public Regularizacion ultimaRegularizacion(CatPagaduria pagaduria);
}
