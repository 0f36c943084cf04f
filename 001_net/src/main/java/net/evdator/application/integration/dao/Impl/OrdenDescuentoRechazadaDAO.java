/*
 * Reads and updates OdRechazada records through HQL strings run by GenericDao, left-join fetching
 * ordenDescuento and catRechazoOd on each select. The example search appends an AND clause for
 * every populated field after a fixed join-equality WHERE, so no clause needs special handling for
 * being first. The update rewrites the order, rejection reason, solucion and fecha by primary key.
 * A separate search lists rows by solution text and also loads the order's pagaduria and ramo.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IOrdenDescuentoRechazadaDAO;
import net.evdator.application.integration.entity.OdRechazada;
import net.evdator.common.gdao.GenericDao;

@SuppressWarnings({"unchecked","unused","rawtypes"})
public class OrdenDescuentoRechazadaDAO extends GenericDao<OdRechazada,Integer>  implements IOrdenDescuentoRechazadaDAO {
	
	public OrdenDescuentoRechazadaDAO() {
		super("net.evdator.application.integration.entity.OdRechazada");
	}
	
	// Each filter starts with " AND " because it is appended after condiciones, which already ends
	// in a complete WHERE condition. A null entity returns an empty list without querying.
	public List<OdRechazada> findByExample(OdRechazada entity){
		
		
		String sql="";
		
		if(entity==null) return new ArrayList<OdRechazada>();		
		sql="";		
			
			//set de variable
		
			if(entity!=null && entity.getIdOdRechazada()!=null && entity.getIdOdRechazada().intValue()>0){
				sql += " AND "+ "ent.idOdRechazada = " + entity.getIdOdRechazada();
			}
			
			if(entity!=null &&  entity.getFecha()!=null ){
				// The example date is written as a quoted yyyy-MM-dd literal, so any time of day
				// it carries is dropped from the comparison.
				String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFecha()).toString();
				sql += " AND "+ "ent.fecha = '" + fechaStr+"'";
			}
			
			
			if(entity!=null &&  entity.getCatRechazoOd()!=null  && entity.getCatRechazoOd().getIdCatRechazoOd()!=null ){
				sql += " AND "+ "ent.catRechazoOd.idCatRechazoOd = "+entity.getCatRechazoOd().getIdCatRechazoOd();
			}
			
			if(entity!=null &&  entity.getOrdenDescuento()!=null  && entity.getOrdenDescuento().getIdOrdenDescuento()!=null ){
				sql += " AND "+ "ent.ordenDescuento.idOrdenDescuento = "+ entity.getOrdenDescuento().getIdOrdenDescuento();
			}
			
			
			String condiciones="left join fetch ent.ordenDescuento entidadordenDescuento " +
					"left join fetch ent.catRechazoOd entidadcatRechazoOd   "+
					"WHERE entidadcatRechazoOd.id = ent.catRechazoOd.id "+
					" AND entidadordenDescuento.idOrdenDescuento = ent.ordenDescuento.idOrdenDescuento ";
			
			
			// sql is only replaced when a filter was appended, so comparing it with == against the
			// literal separates the two cases. Both branches use the same condiciones, and any
			// filters follow at the end.
			if(sql=="")
				sql="Select ent From OdRechazada ent "+condiciones;
			else
				sql="Select ent From OdRechazada ent  "+condiciones+sql;
			
			System.out.println("Ejecutando query : "+sql);
			List<OdRechazada> result= super.executeFindQuery(sql);	
			return  result;
		
		
	}
	
	public List<OdRechazada> findAllOdRechazada(){
		List<OdRechazada> entidades;			
		entidades=super.
		executeFindQuery("select entidad from  OdRechazada entidad " +
				"left join fetch entidad.ordenDescuento entidadordenDescuento " +
				"left join fetch entidad.catRechazoOd entidadcatRechazoOd   "+
				"WHERE entidadcatRechazoOd.idCatRechazoOd = entidad.catRechazoOd.idCatRechazoOd "+
				" AND entidadordenDescuento.idOrdenDescuento = entidad.ordenDescuento.idOrdenDescuento ");
		return entidades;	
	}
	
	public OdRechazada findByIdOdRechazada(Integer id){
		
		// Returns an empty OdRechazada, never null, when the id matches nothing.
		OdRechazada entidad=new OdRechazada();
		List<OdRechazada> entidades;	
		entidades=super.
		executeFindQuery("select entidad from OdRechazada entidad " +
				"left join fetch entidad.ordenDescuento entidadordenDescuento " +
				"left join fetch entidad.catRechazoOd entidadcatRechazoOd  WHERE entidad.idOdRechazada = "+id+" " +
						"AND entidadcatRechazoOd.idCatRechazoOd = entidad.catRechazoOd.idCatRechazoOd "+
						" AND entidadordenDescuento.idOrdenDescuento = entidad.ordenDescuento.idOrdenDescuento ");
				if (entidades.size() >0) entidad=entidades.get(0);	
				return entidad;
	}
	
	@SuppressWarnings({ })
	public boolean updateOdRechazada(OdRechazada entidad){
		
		
		boolean result = false;
		
		// fecha, ordenDescuento and catRechazoOd must all be non-null, because each is
		// dereferenced while the statement is built.
		Date fecha = entidad.getFecha();
		
		String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(fecha ).toString();
				
		int res=super.executeUpdateQuery("UPDATE OdRechazada entidad " +
				"SET "+
				" entidad.ordenDescuento.idOrdenDescuento = "+entidad.getOrdenDescuento().getIdOrdenDescuento()+" , " +
				" entidad.catRechazoOd.idCatRechazoOd = "+entidad.getCatRechazoOd().getIdCatRechazoOd()+" , " +
				" entidad.solucion = '"+entidad.getSolucion()+"' , " +
				" entidad.fecha='"+fechaStr+"'   "+				
				" WHERE entidad.idOdRechazada = "+entidad.getIdOdRechazada());
		
		// The method returns true only when exactly one row was updated.
		if (res == 1) {
			result=true;
		}else {result=false;}
		
				
		return result;
	}
	
	
	public void getAllCatRechazoOd(OdRechazada entidad){
	}
	
	
	
	public void getAllOrdenDescuento(OdRechazada entidad){
	}

	
	public List<OdRechazada> findBySolucionODRechazada(String solucion){
		// single quotes are doubled so the value cannot close the literal
		String solucionEscapada = solucion == null ? null : solucion.replace("'", "''");
		// Keeps only rows whose estatus is the string '0'. It fetch-joins the chain
		// ordenDescuento, catPagaduria and catRamo so that all three are loaded with each result.
		return super.executeFindQuery("SELECT odR FROM OdRechazada odR LEFT JOIN FETCH odR.ordenDescuento ordDesc LEFT JOIN FETCH ordDesc.catPagaduria catPag LEFT JOIN FETCH catPag.catRamo catRamo WHERE odR.solucion='"+solucionEscapada+"' AND ordDesc.idOrdenDescuento=odR.ordenDescuento.idOrdenDescuento"+" AND catRamo.idCatRamo=odR.ordenDescuento.catPagaduria.catRamo.idCatRamo"+" AND odR.estatus='0'");
	}
}
