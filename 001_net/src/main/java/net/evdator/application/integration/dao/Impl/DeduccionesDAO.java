/*
 * Data access for Deduccion entities on top of GenericDao. Each method builds a JPQL string, then
 * reads through executeFindQuery or writes through getEntityManager. Reads fetch-join the plaza
 * and catPagaduria associations so they arrive loaded with each Deduccion. findByExample turns the
 * filled-in fields of a sample object into filters. consultaDeduccion reuses it to copy the first
 * match back into that same sample. updateDeduccion rewrites one row by id and reports whether
 * exactly one row changed.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IDeduccionesDAO;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.common.gdao.GenericDao;

public class DeduccionesDAO extends GenericDao implements IDeduccionesDAO {
	/**
	 * Hands GenericDao the fully qualified name of the Deduccion entity.
	 */
	public DeduccionesDAO() {
		super("net.evdator.application.integration.entity.Deduccion");
	}

	/**
	 * Query-by-example: a null example returns an empty list without querying, and each id or
	 * amount that is non-null and positive adds an equality filter. Zero counts as unset, so an
	 * example with quincena 0 matches every quincena.
	 */
	public List<Deduccion> findByExample(Deduccion entity) {
		String sql = "";
		if (entity == null)
			return new ArrayList<Deduccion>();
		sql = "";
		// Example: idDeducciones 5 and quincena 3 give " AND ent.idDeducciones = 5 AND
		// ent.quincena = 3".
		if (entity.getIdDeducciones() != null && entity.getIdDeducciones() > 0)
			sql += " AND ent.idDeducciones = " + entity.getIdDeducciones();
		if (entity.getQuincena() != null && entity.getQuincena() > 0)
			sql += " AND ent.quincena = " + entity.getQuincena();
		if (entity.getDeduccionAdicional() != null
				&& entity.getDeduccionAdicional() > 0.0D)
			sql += " AND ent.deduccionAdicional = "
					+ entity.getDeduccionAdicional();
		if (entity.getDeduccionPersonal() != null
				&& entity.getDeduccionPersonal() > 0.0D)
			sql += " AND ent.deduccionPersonal = "
					+ entity.getDeduccionPersonal();
		if (entity.getDeduccionFovissste() != null
				&& entity.getDeduccionFovissste() > 0.0D)
			sql += " AND ent.deduccionFovissste = "
					+ entity.getDeduccionFovissste();
		if (entity.getPensionAlimenticia() != null
				&& entity.getPensionAlimenticia() > 0.0D)
			sql += " AND ent.pensionAlimenticia = "
					+ entity.getPensionAlimenticia();
		// Plaza filters only require non-null values, so unlike the amounts above, an idPlaza of 0
		// still filters.
		if (entity.getPlaza() != null) {
			if (entity.getPlaza().getIdPlaza() != null)
				sql += " AND ent.plaza.idPlaza = "
						+ entity.getPlaza().getIdPlaza();
			if (entity.getPlaza().getDerechohabiente() != null
					&& entity.getPlaza().getDerechohabiente().getNumRenrivan() != null)
				sql += " AND ent.plaza.derechohabiente.numRenrivan = "
						+ entity.getPlaza().getDerechohabiente().getNumRenrivan();
		}
		if (entity.getCatPagaduria() != null
				&& entity.getCatPagaduria().getId().getIdCatPagaduria() != null)
			sql += " AND ent.catPagaduria.id.idCatPagaduria = "
					+ entity.getCatPagaduria().getId().getIdCatPagaduria();
		// The WHERE clause is already open here, which is why every collected filter starts with
		// AND. Its equalities drop any Deduccion lacking a plaza, pagaduria or plaza nombramiento,
		// despite the left joins.
		String condiciones = "left join fetch ent.plaza entidadplaza left join fetch entidadplaza.catTNombramient entidadnombramiento left join fetch ent.catPagaduria entidadcatPagaduria   WHERE entidadplaza.idPlaza = ent.plaza.idPlaza  AND entidadcatPagaduria.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria  AND entidadnombramiento.idCatTNombramient = ent.plaza.catTNombramient.idCatTNombramient ";
		if (sql == "")
			sql = "Select ent From Deduccion ent " + condiciones;
		else
			sql = "Select ent From Deduccion ent  " + condiciones + sql;

		// Prints the complete query to standard output on every call.
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	/**
	 * Uses the same join conditions as findByExample minus the nombramiento join, so it returns
	 * every Deduccion having both a plaza and a pagaduria.
	 */
	public List<Deduccion> findAllDeduccion() {
		List<Deduccion> entidades = super
				.executeFindQuery("select entidad from  Deduccion entidad left join fetch entidad.plaza entidadplaza left join fetch entidad.catPagaduria entidadcatPagaduria   WHERE entidadplaza.idPlaza = entidad.plaza.idPlaza  AND entidadcatPagaduria.id.idCatPagaduria = entidad.catPagaduria.id.idCatPagaduria ");
		return entidades;
	}

	/**
	 * Returns the first match, or a new empty Deduccion when none is found, so callers test its id
	 * rather than null.
	 */
	public Deduccion findByIdDeduccion(Integer id) {
		Deduccion entidad = new Deduccion();
		List<Deduccion> entidades = super
				.executeFindQuery("select entidad from Deduccion entidad left join fetch entidad.plaza entidadplaza left join fetch entidad.catPagaduria entidadcatPagaduria  WHERE entidad.idDeducciones = "
						+ id
						+ " AND entidadplaza.idPlaza = entidad.plaza.idPlaza "
						+ " AND entidadcatPagaduria.id.idCatPagaduria = entidad.catPagaduria.id.idCatPagaduria ");
		if (entidades.size() > 0)
			entidad = entidades.get(0);
		return entidad;
	}

	/**
	 * Bulk JPQL update keyed by idDeducciones. Scalar values are concatenated into the text, while
	 * the plaza and both pagaduria key parts are bound as parameters. Bulk updates bypass the
	 * persistence context, so already loaded instances keep their old values.
	 */
	public boolean updateDeduccion(Deduccion entidad) {
		boolean result = false;
		int res = getEntityManager()
				.createQuery("UPDATE Deduccion entidad SET  entidad.idDeducciones = "
						+ entidad.getIdDeducciones()
						+ " , "
						+ " entidad.plaza = :plaza"
						+ " , "
						+ " entidad.catPagaduria.id.idCatPagaduria = :idCatPagaduria , entidad.catPagaduria.id.idCatRamo = :idCatRamo"
						+ " , "
						+ " entidad.quincena = "
						+ entidad.getQuincena()
						+ " , "
						+ " entidad.deduccionAdicional = "
						+ entidad.getDeduccionAdicional()
						+ " , "
						+ " entidad.deduccionPersonal = "
						+ entidad.getDeduccionPersonal()
						+ " , "
						+ " entidad.deduccionFovissste = "
						+ entidad.getDeduccionFovissste()
						+ " , "
						+ " entidad.pensionAlimenticia = "
						+ entidad.getPensionAlimenticia()
						+ "  "
						+ " WHERE entidad.idDeducciones = "
						+ entidad.getIdDeducciones())
				.setParameter("plaza", entidad.getPlaza())
				.setParameter("idCatPagaduria", entidad.getCatPagaduria().getId().getIdCatPagaduria())
				.setParameter("idCatRamo", entidad.getCatPagaduria().getId().getIdCatRamo())
				.executeUpdate();
		// A missing id updates 0 rows and yields false; only exactly one changed row counts as
		// success.
		if (res == 1)
			result = true;
		else
			result = false;
		return result;
	}

	/**
	 * Uses the argument as its own example and overwrites it in place with the first match. With
	 * no ORDER BY, which match comes first is not fixed; with no match the argument stays
	 * untouched.
	 */
	public void consultaDeduccion(Deduccion deduccion) {
		List<Deduccion> entidades = findByExample(deduccion);
		if (entidades.size() > 0) {
			Deduccion entidad = entidades.get(0);
			deduccion.setIdDeducciones(entidad.getIdDeducciones());
			deduccion.setPlaza(entidad.getPlaza());
			deduccion.setCatPagaduria(entidad.getCatPagaduria());
			deduccion.setQuincena(entidad.getQuincena());
			deduccion.setDeduccionAdicional(entidad.getDeduccionAdicional());
			deduccion.setDeduccionPersonal(entidad.getDeduccionPersonal());
			deduccion.setDeduccionFovissste(entidad.getDeduccionFovissste());
			deduccion.setPensionAlimenticia(entidad.getPensionAlimenticia());
		}
	}
}
