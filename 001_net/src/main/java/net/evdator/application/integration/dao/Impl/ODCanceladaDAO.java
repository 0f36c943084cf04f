/*
 * Reads and updates OdCancelada records through HQL strings that it passes to the inherited
 * GenericDao query methods. Every select left-join fetches catMotivoCanOd and ordenDescuento, so
 * both associations come back loaded with each row. The example search builds an optional filter
 * from the two association ids and then picks one of two query tails, depending on whether any
 * filter text was built.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IODCanceladaDAO;
import net.evdator.application.integration.entity.OdCancelada;
import net.evdator.common.gdao.GenericDao;

@SuppressWarnings({"unchecked","unused","rawtypes"})
public class ODCanceladaDAO extends GenericDao  implements IODCanceladaDAO{
	
	public ODCanceladaDAO(){
        super("net.evdator.application.integration.entity.OdCancelada");
    }
	
	
	
	// A null entity returns an empty list without querying. Only ids that are set become filters,
	// and the order id is always tried first.
	public List<OdCancelada>  findByExampleOdCancelada(OdCancelada entity){
		
		
		String sql="";
		
		if(entity==null) return new ArrayList<OdCancelada>();
		
		sql="";		
			
			//set de variable
			if(entity.getOrdenDescuento()!=null && sql.equals("")){
				
				if(entity.getOrdenDescuento().getIdOrdenDescuento()!=null && sql.equals(""))
					sql+=" ent.ordenDescuento.idOrdenDescuento = "+entity.getOrdenDescuento().getIdOrdenDescuento();
					
			}
			
			// A reason-id filter needs a leading AND only when the order id already produced text.
			// The else branch covers the case where sql is still empty. Example: order id 7 and
			// reason id 3 give " ent.ordenDescuento.idOrdenDescuento = 7 AND
			// ent.catMotivoCanOd.idCatMotivoCanOd = 3".
			if(entity.getCatMotivoCanOd()!=null && !sql.equals("")){
				if(entity.getCatMotivoCanOd().getIdCatMotivoCanOd()!=null && !sql.equals(""))
					sql+=" AND ent.catMotivoCanOd.idCatMotivoCanOd = "+entity.getCatMotivoCanOd().getIdCatMotivoCanOd();
					
			}
			else{
				if(entity.getCatMotivoCanOd()!=null && sql.equals("")){
					if(entity.getCatMotivoCanOd().getIdCatMotivoCanOd()!=null && sql.equals(""))
						sql+=" ent.catMotivoCanOd.idCatMotivoCanOd = "+entity.getCatMotivoCanOd().getIdCatMotivoCanOd();
						
				}
			}
			
			String condiciones="left join fetch ent.catMotivoCanOd entidadcatMotivoCan " +
					"left join fetch ent.ordenDescuento entidadordenDescuento   "+
					"WHERE entidadcatMotivoCan.idCatMotivoCanOd = ent.catMotivoCanOd.idCatMotivoCanOd "+
					" AND entidadordenDescuento.idOrdenDescuento = ent.ordenDescuento.idOrdenDescuento ";
			String condiciones2="left join fetch ent.catMotivoCanOd entidadcatMotivoCan " +
			"left join fetch ent.ordenDescuento entidadordenDescuento   "+
			"WHERE ";
			// The reference comparison tells the two cases apart because sql still holds the
			// literal assigned above unless a filter was appended, and each append makes a new
			// string. Without filters, the join-equality WHERE is used; with filters, condiciones2
			// ends in "WHERE " and the filter text follows it directly.
			if(sql=="")
				sql="Select ent From OdCancelada ent "+condiciones;
			else
				sql="Select ent From OdCancelada ent  "+condiciones2+sql;
			
			System.out.println("Ejecutando query : "+sql);
			return  super.executeFindQuery(sql);	
	}
	
	
	public List<OdCancelada> findAllOdCancelada(){
		List<OdCancelada> entidades;
		entidades=super.executeFindQuery("select ent from OdCancelada ent " +
				"left join fetch ent.catMotivoCanOd entidadcatMotivoCan " +
				"left join fetch ent.ordenDescuento entidadordenDescuento   "+
				"WHERE entidadcatMotivoCan.idCatMotivoCanOd = ent.catMotivoCanOd.idCatMotivoCanOd "+
				" AND entidadordenDescuento.idOrdenDescuento = ent.ordenDescuento.idOrdenDescuento ");
		return entidades;	
	}
	
	public OdCancelada findByIdOdCancelada(Integer id){
		
		OdCancelada entidad=new OdCancelada();
		List<OdCancelada> entidades;	
		entidades=super.
		executeFindQuery(
				"select ent from OdCancelada ent left join fetch ent.catMotivoCanOd entidadcatMotivoCan " +
				"left join fetch ent.ordenDescuento entidadordenDescuento  WHERE ent.idOdCancelada = "+id+" " +
						" AND entidadcatMotivoCan.idCatMotivoCanOd = ent.catMotivoCanOd.idCatMotivoCanOd "+
						" AND entidadordenDescuento.idOrdenDescuento = ent.ordenDescuento.idOrdenDescuento ");
				// When nothing matches, the caller gets a fresh empty OdCancelada rather than
				// null, so a miss shows up as an unset id.
				if (entidades.size() >0) entidad=entidades.get(0);	
				return entidad;
	}
	
	public boolean updateOdCancelada(OdCancelada entidad){
		
		boolean result=false;
		// Both associations must be non-null, since their ids are read while the statement is
		// built.
		int res=super.executeUpdateQuery("UPDATE OdCancelada entidad " +
				"SET "+
				" entidad.catMotivoCanOd.idCatMotivoCanOd = "+entidad.getCatMotivoCanOd().getIdCatMotivoCanOd()+" , " +
				" entidad.ordenDescuento.idOrdenDescuento = "+entidad.getOrdenDescuento().getIdOrdenDescuento()+
				" WHERE entidad.idOdCancelada = "+entidad.getIdOdCancelada());
		
		// Success means exactly one row changed; an unknown id gives 0 and returns false.
		if (res == 1) {
			result=true;
		}else {result=false;}

		return result;
	
	}
	


}
