package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoPartidasPresupuestalesDAO;
import net.evdator.application.integration.entity.CatPartida;
import net.evdator.common.gdao.GenericDao;

/* Clase: CatalogoPartidasPresupuestalesDAO
 * Función: Gestión de catálogo CatPartida 
 * @DAO: ICatalogoPartidasPresupuestalesDAO
 * @Entidad:  net.evdator.application.integration.entity.CatPartida
 * */
public class CatalogoPartidasPresupuestalesDAO extends GenericDao implements ICatalogoPartidasPresupuestalesDAO{
	
	/*Constructor
	 *Nombre completo de la Clase @CatPartida
	 * */
	public CatalogoPartidasPresupuestalesDAO(){
		super("net.evdator.application.integration.entity.CatPartida");		
	}	
	/* Función: findByExample
	 *@Parametros : Object 
	 *@Return : List<Object>
	 * */
	public List<Object> findByExample(Object object) {
		
		CatPartida entity = (CatPartida) object;
		String sql = "";	
		
		if(entity == null){
			return new ArrayList<Object>();
		} 
		// Live rows carry eliminado 'F' and deleted ones 'T', not the '0'/'1' used by the other
		// catalogs here. Every criterion below is appended with AND after this filter.
		sql = " ent.eliminado = 'F' ";
		
		if(entity.getIdCatPartida() != null && entity.getIdCatPartida() > 0){
			sql += " AND ent.idCatPartida = " + entity.getIdCatPartida();
		}
		// An id of 0 means no filter on catNombramiento. The association itself is compared
		// against the numeric id.
		if(entity.getCatNombramiento() != null && entity.getCatNombramiento().getIdCatNombramiento() != 0 ){
			sql += " AND ent.catNombramiento = " + entity.getCatNombramiento().getIdCatNombramiento();
		}
		if(entity.getCatRamo() != null && entity.getCatRamo().getIdCatRamo() != 0 ){
			sql += " AND ent.catRamo = " + entity.getCatRamo().getIdCatRamo();
		}
		if(entity.getDescripcion() != null && !entity.getDescripcion().equals("")){
			// The description is upper-cased, quote-escaped and wrapped in % so it matches
			// anywhere in the column.
			sql += " AND ent.descripcion LIKE '%" + escapar(entity.getDescripcion().toUpperCase()) + "%' ";
		}
		
		
		if (sql == "") {
			sql = "Select ent From CatPartida ent";
		} else {
			sql = "Select ent From CatPartida ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}	
	
	
	/*
	 * Get All entity
	 * Params:none
	 * Response : List<CatPartida>
	 * */
	public List<CatPartida> findAllCatPartida(){
		List<CatPartida> entidades = super.executeFindQuery("select entidad from CatPartida entidad WHERE entidad.eliminado='F'");
		return entidades;
	}
	
	
	/*
	 * Get by id CatPartida
	 *@param Integer
	 *@return entidad
	 * */
	public CatPartida findByIdCatPartida(Integer id){
		// If no live row has this id, get(0) throws IndexOutOfBoundsException.
		List<CatPartida> entidades = super.executeFindQuery("select entidad from CatPartida entidad WHERE entidad.eliminado='F' AND entidad.idCatPartida = "+id); 
		CatPartida entidad = entidades.get(0);
		return entidad; 
	}
	
	/*
	 *Delete CatPartida
	 *@param CatPartida
	 *@return bolean
	 * */
	public boolean deleteCatPartida(CatPartida entidad){
		boolean result = false;
		// Only a row still flagged 'F' is changed. True means exactly one row moved to 'T', so a
		// repeated delete returns false.
		int res = super.executeUpdateQuery("UPDATE CatPartida entidad SET entidad.eliminado = 'T' WHERE entidad.idCatPartida = "+ entidad.getIdCatPartida() +" AND entidad.eliminado = 'F'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}	
		return result;
	}
	
	/* Duplica las comillas simples para usar el valor dentro de una literal de la consulta */
	private static String escapar(String valor){
		return valor == null ? null : valor.replace("'", "''");
	}
	
}
