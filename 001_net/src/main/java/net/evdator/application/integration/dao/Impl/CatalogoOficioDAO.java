/*
 * Reads and soft-deletes CatOficio rows by building entity query strings and passing them to the
 * inherited GenericDao methods executeFindQuery and executeUpdateQuery. Deleting only changes
 * eliminado from '0' to '1'. The search and lookup methods keep only rows with eliminado = '0', so
 * deleted rows drop out of them. valida and findDuplicateUpdate have no eliminado filter, so
 * deleted rows still count when they check identifier or template uniqueness. Text values go into
 * the query as literals with their single quotes doubled.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoOficioDAO;
import net.evdator.application.integration.entity.CatOficio;
import net.evdator.common.gdao.GenericDao;

public class CatalogoOficioDAO  extends GenericDao implements ICatalogoOficioDAO {

	public CatalogoOficioDAO() {
		super("net.evdator.application.integration.entity.CatOficio");
	}

	@Override
	public List<Object> findByExample(Object object) {
		CatOficio entity  = (CatOficio)object;
		String sql = "";
		if(entity == null){
			return new ArrayList<Object>();
		}else{
			sql = " ent.eliminado = '0' ";
			if(entity.getIdCatOficio()!=null && entity.getIdCatOficio() > 0){
				sql += " AND ent.idCatOficio = " + entity.getIdCatOficio();
			}
			
			if(entity.getNombreTemplate() != null && !entity.getNombreTemplate().equals("")){
				// Both text filters uppercase the input and wrap it in % signs, so they match any
				// stored value that contains it.
				sql += " AND ent.nombreTemplate LIKE '%" + entity.getNombreTemplate().toUpperCase().replace("'", "''") + "%' ";
			}
			if(entity.getIdentificador() != null && !entity.getIdentificador().equals("")){
				sql += " AND ent.identificador LIKE '%" + entity.getIdentificador().toUpperCase().replace("'", "''") + "%' ";
			}
			
			
			
			if(entity.getEliminado() != null && !entity.getEliminado().equals("")){
				sql += " AND ent.eliminado LIKE '%" + entity.getEliminado().replace("'", "''") + "%' ";
			}
			
			if(sql == ""){
				sql = "Select ent From CatOficio ent";
			}else{
				sql = "Select ent From CatOficio ent Where " + sql;
			}
			System.out.println("Ejecutando query : " + sql);
			return super.executeFindQuery(sql);
		}
	}

	@Override
	public List<CatOficio> findAllCatOficio() {
		List<CatOficio> entidades = super.executeFindQuery("select entidad from CatOficio entidad"
			 + " WHERE entidad.eliminado='0'");
		return entidades;
	}

	@Override
	public CatOficio findByIdCatOficio(Integer id) {
		List<CatOficio> entidades = super.executeFindQuery("select entidad from CatOficio entidad WHERE entidad.eliminado='0' AND entidad.idCatOficio = " + id);
		if(entidades.isEmpty()){
			return null;
		}
		CatOficio entidad = entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatOficio(CatOficio entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CatOficio entidad SET entidad.eliminado = '1' WHERE entidad.idCatOficio = " + entidad.getIdCatOficio() + " AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	@Override
	public boolean valida(CatOficio entidad) {
		boolean result = false;
		System.out.println("Entra Query");
		System.out.println("select entidad from CatOficio entidad WHERE entidad.identificador LIKE '%" + entidad.getIdentificador().toUpperCase() + "%' ");
		List<CatOficio> entidades = super.executeFindQuery("select ent from CatOficio ent WHERE ent.identificador = '" + entidad.getIdentificador().toUpperCase().replace("'", "''") + "' ");
		if(entidades.isEmpty())
		{
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	@Override
	public boolean findDuplicateUpdate(CatOficio entidad) {
		List<CatOficio> validos = super.executeFindQuery("select entidad from CatOficio entidad"
				+ " WHERE entidad.identificador = '" + String.valueOf(entidad.getIdentificador()).replace("'", "''") + "'" 
				+ " AND entidad.nombreTemplate = '" + String.valueOf(entidad.getNombreTemplate()).replace("'", "''") + "'" 
				+ " AND entidad.idCatOficio <> " + entidad.getIdCatOficio());
				if(validos.isEmpty())
				{
				    List<CatOficio> existen = super.executeFindQuery("select entidad from CatOficio entidad"
				    	+ " WHERE entidad.nombreTemplate = '" + String.valueOf(entidad.getNombreTemplate()).replace("'", "''") + "'" 
				    	+ " AND entidad.idCatOficio <> " + entidad.getIdCatOficio());
				    	if(existen.isEmpty())
				    	return false;
				    	else
				    	return true;
				}
				else return true;
	}	
	
}
