/*
 * Reads and soft-deletes CatParGeneral rows through the typed GenericDao. The search, list and
 * lookup methods all require eliminado = '0', which deleteCatParGeneral changes to '1'.
 * findByTipoParametroO fetches the active row whose tipoParametro is 'O'.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoParametrosGeneralesDAO;
import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.common.gdao.GenericDao;

public class CatalogoParametrosGeneralesDAO extends GenericDao<CatParGeneral,Integer> implements ICatalogoParametrosGeneralesDAO{
	
	public CatalogoParametrosGeneralesDAO() {
		super("net.evdator.application.integration.entity.CatParGeneral");
	}

	@Override
	public List<CatParGeneral> findByExample(CatParGeneral entity) {
		String sql = "";
		if (entity == null) {
			return new ArrayList<CatParGeneral>();
		} else {
			sql = " ent.eliminado = '0' ";
			if (entity.getIdCatParGeneral() != null && entity.getIdCatParGeneral() > 0) {
				sql += " AND ent.idCatParGeneral = " + entity.getIdCatParGeneral();
			}
			if (entity.getParametro() != null && entity.getParametro() > 0) {
				sql += " AND ent.parametro = " + entity.getParametro();
			}
			if (entity.getFecha() != null) {
				// A new SimpleDateFormat is created on each call, so no formatter instance is
				// shared between threads.
				sql += " AND ent.fecha = '" + new SimpleDateFormat("yyyy-MM-dd").format(entity.getFecha()) + "'";
			}
			if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
				sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().replace("'", "''") + "%' ";
			}
			if (entity.getTipoParametro() != null && !entity.getTipoParametro().equals("")) {
				sql += " AND ent.tipoParametro LIKE '%" + entity.getTipoParametro().replace("'", "''") + "%' ";
			}
			if (sql == "") {
				sql = "Select ent From CatParGeneral ent";
			} else {
				sql = "Select ent From CatParGeneral ent Where " + sql;
			}
			System.out.println("Ejecutando query : " + sql);
			return super.executeFindQuery(sql);
		}
	}

	@Override
	public List<CatParGeneral> findAllCatParGeneral() {
		List<CatParGeneral> entidades = super.executeFindQuery("select entidad from CatParGeneral entidad"
				+ " WHERE entidad.eliminado='0'");
		return entidades;
	}

	@Override
	public CatParGeneral findByIdCatParGeneral(Integer id) {
		// If no active row has this id, the list is empty and get(0) throws
		// IndexOutOfBoundsException; no null is returned.
		List<CatParGeneral> entidades = super.executeFindQuery("select entidad from CatParGeneral entidad WHERE entidad.eliminado='0' AND entidad.idCatParGeneral = " + id);
		CatParGeneral entidad = entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatParGeneral(CatParGeneral entidad) {
		boolean result = false;
		// Returns true only when exactly one active row was marked deleted. An unknown id or an
		// already deleted id gives false.
		int res = super.executeUpdateQuery("UPDATE CatParGeneral entidad SET entidad.eliminado = '1' WHERE entidad.idCatParGeneral = " + entidad.getIdCatParGeneral() + " AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	@Override
	public CatParGeneral findByTipoParametroO() {
		// When several active rows have tipoParametro 'O', the first one returned is used. When
		// there are none, get(0) throws IndexOutOfBoundsException.
		List<CatParGeneral> entidades = super.executeFindQuery("select entidad from CatParGeneral entidad WHERE entidad.eliminado='0' AND entidad.tipoParametro = 'O'");
		CatParGeneral entidad = entidades.get(0);
		return entidad;
	}
	
}
