/*
 * Reads, soft-deletes and saves CatVariable rows through GenericDao, building query text with
 * escaped literals. Live rows have eliminado '0', and save refuses to add a second live row with
 * the same identificador.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoVariableDAO;
import net.evdator.application.integration.entity.CatVariable;
import net.evdator.common.gdao.GenericDao;

public class CatalogoVariableDAO extends GenericDao implements ICatalogoVariableDAO {

	public CatalogoVariableDAO(){
		super("net.evdator.application.integration.entity.CatVariable");
	}

	/**
	 * Adds one AND term per set field after the live-row clause. descripcion is upper-cased and
	 * matched by substring, tipoVariable and identificador are matched by substring as given, and
	 * valor is used only when it is above zero, so a valor of zero cannot be searched. Example:
	 * descripcion "tasa" gives "Where  ent.eliminado = '0'  AND ent.descripcion LIKE '%TASA%' ".
	 */
	@SuppressWarnings("unchecked")
	public List<Object> findByExample(Object object) {
		
		CatVariable entity = (CatVariable)object;
		
		String sql = "";
		if (entity == null) {
			return new ArrayList();
		} else {

			sql = " ent.eliminado = '0' ";
			
			if (entity.getIdCatVariable() != null && entity.getIdCatVariable() > 0) 
				sql = sql + " AND ent.idCatVariable = "+entity.getIdCatVariable();

			if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) 
				sql = sql + " AND ent.descripcion LIKE '%"+escapeLiteral(entity.getDescripcion().toUpperCase())+"%' ";

			if (entity.getTipoVariable() != null && !entity.getTipoVariable().equals("")) 
				sql = sql + " AND ent.tipoVariable LIKE '%"+escapeLiteral(entity.getTipoVariable())+"%' ";

			if (entity.getValor() != null && entity.getValor() > 0.0) 
				sql = sql + " AND ent.valor = "+entity.getValor();

			if (entity.getIdentificador() != null && !entity.getIdentificador().equals("")) 
				sql = sql + " AND ent.identificador LIKE '%"+escapeLiteral(entity.getIdentificador())+"%' ";
			
			if(sql==""){
				sql = "Select ent From CatVariable ent";					
			}else{
				sql = "Select ent From CatVariable ent Where " + sql;					
			}
		}

		System.out.println("Ejecutando query : " + sql);
		
		return (List<Object>)super.executeFindQuery(sql);
	}

	public List<CatVariable> findAllCatVariable(){
		List<CatVariable> entidades = 
			(List<CatVariable>)super.executeFindQuery("select entidad from CatVariable entidad WHERE entidad.eliminado='0'");
		
		return entidades;
	}
	
	public CatVariable findByIdCatVariable(Integer id){
		
		List<CatVariable> entidades = 
			(List<CatVariable>)super.executeFindQuery("select entidad from CatVariable entidad " +
					"WHERE entidad.eliminado='0' AND entidad.idCatVariable = " + id);
		// Returns null when no live variable has the id.
		CatVariable entidad = entidades.isEmpty() ? null : entidades.get(0);
		
		return entidad;
	}

	/**
	 * Matches identificador exactly among live rows and returns the first hit, or null.
	 */
	public CatVariable findByIdentificador(String iden){
		List<CatVariable> entidades = 
			(List<CatVariable>)super.executeFindQuery("SELECT entidad from CatVariable entidad " +
					"WHERE entidad.eliminado='0' AND " +
					"entidad.identificador = '" + escapeLiteral(iden) + "'");
		CatVariable entidad = null;
		if(entidades != null && entidades.size() > 0)
			entidad = entidades.get(0);
		
		return entidad;
	}
	
	/**
	 * Returns true only when exactly one live row was flagged; an already deleted or unknown id
	 * gives false.
	 */
	public boolean deleteCatVariable(CatVariable entidad){
		boolean result = false;
		int res =0;
		
		res = super.executeUpdateQuery("UPDATE CatVariable entidad SET entidad.eliminado = '1' WHERE " +
				"entidad.idCatVariable = " + entidad.getIdCatVariable() + 
				" AND entidad.eliminado = '0'");
		
		if (res==1){
			result= true;
		}else{
			result= false;
		}
		
		return result;
	}
	
	/**
	 * Returns false without writing when a live row already uses the entity's identificador;
	 * otherwise it hands the entity to the generic save and returns true. Deleted rows do not
	 * block reuse of an identificador.
	 */
	public boolean save(CatVariable entity){
		
		List<CatVariable> entidades = 
			(List<CatVariable>)super.executeFindQuery("SELECT entidad from CatVariable entidad " +
					"WHERE entidad.eliminado='0' AND entidad.identificador = '" + escapeLiteral(entity.getIdentificador()) + "'");
		if(entidades.size() > 0){
			return false;
		}else{
			super.save(entity);
			return true;
		}
	}

	private static String escapeLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}
}
