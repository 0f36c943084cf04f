/*
 * Looks up PlazaPensionista entities by example through the inherited GenericDao query runner. The
 * constructors fix the entity class the base DAO works on. findByExample turns every set field of
 * the sample into a JPQL equality filter, joins the filters into one WHERE clause and hands the
 * finished query to executeFindQuery.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IPlazaPensionistaDAO;
import net.evdator.application.integration.entity.PlazaPensionista;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

public class PlazaPensionistaDAO extends GenericDao implements IPlazaPensionistaDAO{


	/**
	 * Lets a caller pass its own entity class name to the base DAO; the no-argument constructor
	 * below uses the PlazaPensionista class.
	 */
	public PlazaPensionistaDAO(String entityType) {
		super(entityType);
	}

	public PlazaPensionistaDAO(){
		super("net.evdator.application.integration.entity.PlazaPensionista");
	}

	@Override
	public List<PlazaPensionista> findByExample(PlazaPensionista entity) {
		String sql="";
		// A null sample yields an empty list without touching the database.
		if(entity==null){
			return new ArrayList<PlazaPensionista>();
		}
		
		sql="";
		// Numeric criteria apply only when positive, so 0 or a negative value means no filter on
		// that field; text criteria below apply only when non-empty and are wrapped in single
		// quotes.
		if(entity.getIdPlazaPensionista()!=null&&entity.getIdPlazaPensionista().intValue()>0){
			sql=sql+" AND  ent.idPlazaPensionista= "
			+entity.getIdPlazaPensionista();
			
		}
	
		if(entity.getNumRenrivan()!=null&&entity.getNumRenrivan().intValue()>0 ){
			sql=sql+" AND  ent.numRenrivan= "
			+entity.getNumRenrivan();
			
		}
		
		if(entity.getIdCatDelegacion()!=null&&entity.getIdCatDelegacion().intValue()>0){
			sql=sql+" AND  ent.idCatDelegacion= "
			+entity.getIdCatDelegacion();
		}
		
		if(entity.getIdCatEntidadFed()!=null&&!entity.getIdCatEntidadFed().equals("")){
			sql=sql+" AND  ent.idCatEntidadFed= '"
			+entity.getIdCatEntidadFed()+"'";
		}
		
		if(entity.getIdCatPagaduria()!=null&&!entity.getIdCatPagaduria().equals("") ){
			sql=sql+" AND  ent.idCatPagaduria= '"
			+entity.getIdCatPagaduria()+"'";
		}
		
		if(entity.getIdCatRamo()!=null&&entity.getIdCatRamo().intValue()>0 ){
		sql=sql+" AND  ent.idCatRamo= "
		+entity.getIdCatRamo();
		}
		
		if(entity.getNumPension()!=null&&entity.getNumPension().intValue()>0 ){
			sql=sql+" AND  ent.numPension= "
			+entity.getNumPension();
		}
		
		if(entity.getImptPension()!=null&&entity.getImptPension()>0){
			sql=sql+" AND  ent.imptPension= "
			+entity.getImptPension();
		}
		
		if(entity.getTPension()!=null&&entity.getTPension().intValue()>0){
			sql=sql+" AND  ent.TPension= "
			+entity.getTPension();
		}
		
		if(entity.getFechaAlta() != null){
	        String fecha = DateToString.ChangeToDate(entity.getFechaAlta());
			sql=sql+" AND  ent.fechaAlta= '"+fecha+"'";
		}
		
		
		// sql is still the same empty literal only when no clause was appended, because each
		// concatenation makes a new string; in that case every row is returned. Example:
		// numRenrivan 5 and idCatRamo 3 give "WHERE AND  ent.numRenrivan= 5 AND  ent.idCatRamo= 3"
		// before the replacement below.
		if( sql == "" ){
		sql = "Select ent From PlazaPensionista ent";	
		}else{
			sql = "Select ent From PlazaPensionista ent"
				+ " WHERE"+sql;
		}	

		// Drop the leading AND after WHERE
		String query = sql.replaceAll("WHERE AND", "WHERE");
		Log.info("Consulta: "+query);
		return super.executeFindQuery(query);
            }
}
