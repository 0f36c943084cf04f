/*
 * Reads and stores payroll load records. It looks up a CargaNomina by id, lists loads whose status
 * id is below 7, and checks whether a non-deleted Nomina already exists for a pagaduria, ramo,
 * quincena and anio. New loads are saved through the raw GenericDao.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.List;

import net.evdator.application.integration.dao.ICargaNominaDAO;
import net.evdator.application.integration.entity.CargaNomina;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.common.gdao.GenericDao;

public class CargaNominaDAO extends GenericDao implements ICargaNominaDAO{

	public CargaNominaDAO(){
		super("net.evdator.application.integration.entity.CargaNomina");	
	}
	
	
	@Override
	public List<CargaNomina> findById(CargaNomina cargaNomina) {
		// The id is wrapped in single quotes inside the HQL text rather than compared as a number.
		return super.executeFindQuery("SELECT c FROM CargaNomina c " +
										"WHERE c.idCargaNomina='" +cargaNomina.getIdCargaNomina() + "'");
	}
	
	@Override
    public List<CargaNomina> nominasProcesoIncompleto(){
        List<CargaNomina> cargaNomina=super.executeFindQuery("select ent from CargaNomina ent"
                                                                                            + " where ent.catEstatusNom.idEstatusNomina < 7");
        return cargaNomina;
    }

	/**
	 * Returns true when at least one Nomina with eliminado '0' matches all four keys.
	 * idCatPagaduria has its single quotes doubled before quoting, while the numeric keys are
	 * inlined as they are.
	 */
	public boolean consultarCargaNomina(String idCatPagaduria, Integer idCatRamo, Integer quincena, Integer anio) {
                boolean retVal = false;
	        
	        List<Nomina> nomina = super.executeFindQuery("select entidad from Nomina entidad " +
	        									"where entidad.catPagaduria.id.idCatPagaduria = "+(idCatPagaduria == null ? null : "'" + idCatPagaduria.replace("'", "''") + "'") +
	        									" and entidad.catPagaduria.catRamo.idCatRamo="+idCatRamo+
	        									" and entidad.quincena = "+quincena+
	        									" and entidad.anio = "+anio+
	        									" and entidad.eliminado = '0'");
	       
	        
	        if(nomina.isEmpty()){
	            retVal = false;
	        }else{
	            retVal = true;
	        }
	        
	      return retVal;
	    }


        /**
         * Nothing here produces false. Anything thrown by save propagates to the caller.
         */
        public boolean guardarCargaNomina(CargaNomina nomina) {
            super.save(nomina);
            return true;
        }

    
}
