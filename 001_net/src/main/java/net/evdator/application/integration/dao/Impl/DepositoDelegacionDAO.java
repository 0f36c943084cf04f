/*
 * Reads and writes DepositoDeleg records through the query, save and update helpers inherited from
 * GenericDao. Deposit searches either combine an optional delegation filter with a date range or
 * match an oficio number. consultaMaxOficio returns the highest oficio stored.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IDepositoDelegacionDAO;
import net.evdator.application.integration.entity.DepositoDeleg;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class DepositoDelegacionDAO extends GenericDao implements IDepositoDelegacionDAO {
	
	public DepositoDelegacionDAO(){
    	super("net.evdator.application.integration.entity.DepositoDeleg");
    }
	
	@Override
	public List<DepositoDeleg> consultaDepositos(Integer id,Date fIni, Date fFin) {

		String fechaInicio =  DateToString.ChangeToDate(fIni);
		String fechaFinal = DateToString.ChangeToDate(fFin);
		
		
		// The text ends in "where " and the optional filter ends in " AND", so the date range
		// always completes the condition; id must be non-null because it is unboxed here, and 0 or
		// less searches every delegation, e.g. id 3 gives "... idCatDelegacion = 3 AND
		// entidad.fecha between '...' AND '...'".
		String sql = "select entidad from DepositoDeleg entidad left join fetch entidad.catDelegacion entidadDelegacion where ";
		  
		if( id > 0 )
		  sql = sql + " entidadDelegacion.id.idCatDelegacion = " + id + " AND";
		
		   // BETWEEN includes both bounds, so deposits dated exactly on fIni or fFin are returned.
		   sql = sql + " entidad.fecha between '" + fechaInicio + "' AND '" +  fechaFinal + "'";      
		    
		    System.out.println(sql);
		  
		    List<DepositoDeleg> entidades = (List<DepositoDeleg>) super.executeFindQuery(sql); 
		     System.out.println(sql);
		     return entidades;
	}
	
	@Override
	public List<DepositoDeleg> consultaDepositosOficio(Integer oficio) {
		List<DepositoDeleg> entidades = (List<DepositoDeleg>) super.executeFindQuery("select entidad from DepositoDeleg entidad where entidad.oficio =" + oficio );
			return entidades;
	}
	
	@Override
	public Integer consultaMaxOficio() {
		// MAX always yields one row; when no deposits exist that value is null, so null is
		// returned.
		List<Integer> entidades = (List<Integer>) super.executeFindQuery("Select MAX(entidad.oficio) from DepositoDeleg entidad");
		Integer maximo=entidades.get(0);
		return maximo;
		
		
	} 
	
	@Override
	public boolean guardaMontos(DepositoDeleg entidad){
		 // Returns true regardless of outcome; a failure shows only as an exception thrown by
		 // save.
		 super.save(entidad);
		 return true;
	}
	
	@Override
	public boolean modificaMontos(DepositoDeleg entidad){
		
		super.update(entidad);
		
		// Same as guardaMontos: true is returned whatever update did, and only an exception
		// signals a failure.
		return true;	
	}

}
