/*
 * Reads DhDireccion rows, each an address keyed by id.idDireccion that belongs to a
 * derechohabiente and has a catTDireccion type, through concatenated JPQL run by GenericDao. The
 * unfiltered and by-id queries fetch both associations and require both ids to match.
 * findByExample switches to a shorter WHERE when it has filters. The lookup by id falls back to an
 * empty entity.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IDHDireccionDAO;
import net.evdator.application.integration.entity.DhDireccion;
import net.evdator.common.gdao.GenericDao;

public class DHDireccionDAO extends GenericDao implements IDHDireccionDAO {
	public DHDireccionDAO() {
		super("net.evdator.application.integration.entity.DhDireccion");
	}

	/**
	 * Filters start without AND because they follow a bare WHERE, and the address type gets an AND
	 * only when the derechohabiente filter was written first. Example: numRenrivan 5 with type 2
	 * gives ' ent.derechohabiente.numRenrivan = 5 AND ent.catTDireccion.idCatTDireccion = 2'; type
	 * 2 alone gives ' ent.catTDireccion.idCatTDireccion = 2'.
	 */
	public List<DhDireccion> findByExampleDhDireccion(DhDireccion entity) {
		String sql = "";
		if (entity == null)
			return new ArrayList<DhDireccion>();
		sql = "";
		if (entity.getDerechohabiente() != null && sql.equals("")) {
			if (entity.getDerechohabiente().getNumRenrivan() != null
					&& sql.equals(""))
				sql += " ent.derechohabiente.numRenrivan = "
						+ entity.getDerechohabiente().getNumRenrivan();
		}
		if (entity.getCatTDireccion() != null && !sql.equals("")) {
			if (entity.getCatTDireccion().getIdCatTDireccion() != null
					&& !sql.equals(""))
				sql += " AND ent.catTDireccion.idCatTDireccion = "
						+ entity.getCatTDireccion().getIdCatTDireccion();
		} else {
			if (entity.getCatTDireccion() != null && sql.equals("")) {
				if (entity.getCatTDireccion().getIdCatTDireccion() != null
						&& sql.equals("")) {
					sql += " ent.catTDireccion.idCatTDireccion = "
							+ entity.getCatTDireccion().getIdCatTDireccion();
				}
			}
		}
		String condiciones = "left join fetch ent.derechohabiente entidadderechohabiente left join fetch ent.catTDireccion entidadcatTDireccion   WHERE entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan  AND entidadcatTDireccion.idCatTDireccion = ent.catTDireccion.idCatTDireccion ";
		// Ends at WHERE so the filter text becomes the whole condition; it leaves out the join
		// equalities that condiciones carries.
		String condiciones2 = "left join fetch ent.derechohabiente entidadderechohabiente left join fetch ent.catTDireccion entidadcatTDireccion   WHERE ";
		if (sql == "")
			sql = "Select ent From DhDireccion ent " + condiciones;
		else
			sql = "Select ent From DhDireccion ent  " + condiciones2 + sql;
		return super.executeFindQuery(sql);
	}

	public List<DhDireccion> findAllDhDireccion() {
		List<DhDireccion> entidades = super
				.executeFindQuery("select entidad from  DhDireccion entidad left join fetch entidad.derechohabiente entidadderechohabiente left join fetch entidad.catTDireccion entidadcatTDireccion   WHERE entidadderechohabiente.numRenrivan = entidad.derechohabiente.numRenrivan  AND entidadcatTDireccion.idCatTDireccion = entidad.catTDireccion.idCatTDireccion ");
		return entidades;
	}

	/**
	 * Returns a new, empty DhDireccion when no row matches.
	 */
	public DhDireccion findByIdDhDireccion(Integer id) {
		DhDireccion entidad = new DhDireccion();
		List<DhDireccion> entidades = super
				.executeFindQuery("select entidad from DhDireccion entidad left join fetch entidad.derechohabiente entidadderechohabiente left join fetch entidad.catTDireccion entidadcatTDireccion  WHERE entidad.id.idDireccion = "
						+ id
						+ " AND entidadderechohabiente.numRenrivan = entidad.derechohabiente.numRenrivan "
						+ " AND entidadcatTDireccion.idCatTDireccion = entidad.catTDireccion.idCatTDireccion ");
		if (entidades.size() > 0)
			entidad = entidades.get(0);
		return entidad;
	}
}
