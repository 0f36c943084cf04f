/*
 * Handles CatIndMortalidad rows, each tied to an age range (catRango) and a sexo, through
 * GenericDao's JPQL helpers. findByExample and the id finder keep only rows with eliminado '0' and
 * add optional filters. findAllCatIndMortalidad loads each row together with its range in one
 * query, and deletion only flags eliminado as '1'. consulta joins index, range and the range's
 * federal entity. It picks the row whose inclusive age bounds contain a given age for one sexo and
 * entity.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMortalidadDAO;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatIndMortalidad;
import net.evdator.common.gdao.GenericDao;

public class CatalogoMortalidadDAO extends GenericDao implements
		ICatalogoMortalidadDAO {

	public CatalogoMortalidadDAO() {
		super("net.evdator.application.integration.entity.CatIndMortalidad");
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatIndMortalidad> findByExample(CatIndMortalidad object) {
		CatIndMortalidad entity = object;
		String sql = "";

		if (entity == null) {
			return new ArrayList<>();
		}
		sql = " ent.eliminado = '0' ";

		if (entity.getIdCatIndMortalidad() != null
				&& entity.getIdCatIndMortalidad().intValue() > 0) {
			sql += " AND ent.idCatIndMortalidad = "
					+ entity.getIdCatIndMortalidad();
		}
		// Compares the catRango association against the probe range's id.
		if (entity.getCatRango() != null) {
			sql += " AND ent.catRango = " + entity.getCatRango().getIdCatRango();
		}
		// sexo is a substring match, so a short value matches any stored sexo that contains it.
		if (entity.getSexo() != null && !entity.getSexo().equals("")) {
			sql += " AND ent.sexo LIKE '%" + entity.getSexo().replace("'", "''") + "%' ";
		}
		// A porcentaje or total that is null, zero or negative adds no filter.
		if (entity.getPorcentaje() != null && entity.getPorcentaje() > 0) {
			sql += " AND ent.porcentaje = "
					+ entity.getPorcentaje();
		}
		if (entity.getTotal() != null && entity.getTotal().intValue() > 0) {
			sql += " AND ent.total = "
					+ entity.getTotal();
		}
		// ANDed with the base eliminado = '0', so it narrows that condition instead of replacing
		// it.
		if (entity.getEliminado() != null && !entity.getEliminado().equals("")) {
			sql += " AND ent.eliminado LIKE '%" + entity.getEliminado().replace("'", "''") + "%' ";
		}

		if (sql == "") {
			sql = "Select ent From CatIndMortalidad ent";
		} else {
			sql = "Select ent From CatIndMortalidad ent Where " + sql;
		}

		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatIndMortalidad> findAllCatIndMortalidad() {
		// The fetch join loads catRango with each row in the same query. Because the WHERE tests
		// the joined range's id, rows without a range do not pass it.
		List<CatIndMortalidad> entidades = super
				.executeFindQuery("select entidad from  CatIndMortalidad entidad left join fetch entidad.catRango entidadrango  WHERE entidadrango.idCatRango = entidad.catRango.idCatRango AND entidad.eliminado = '0' ");

		return entidades;
	}

	@SuppressWarnings("unchecked")
	@Override
	public CatIndMortalidad findByIdCatIndMortalidad(Integer id) {
		List<CatIndMortalidad> entidades = super
				.executeFindQuery("select entidad from CatIndMortalidad entidad WHERE entidad.eliminado='0' AND entidad.idCatIndMortalidad = "
						+ id);
		// Returns null when no active row matches.
		CatIndMortalidad entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatIndMortalidad(CatIndMortalidad entidad) {
		boolean result = false;
		// Only an active row is flagged, so the result is true when exactly one row changed and
		// false for a missing or already deleted id.
		int res = super
				.executeUpdateQuery("UPDATE CatIndMortalidad entidad SET entidad.eliminado = '1' WHERE entidad.idCatIndMortalidad = "
						+ entidad.getIdCatIndMortalidad()
						+ " AND entidad.eliminado = '0'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	// Busca el índice cuyo rango de edad contiene la edad dada, por sexo y entidad federativa
	@SuppressWarnings("unchecked")
	@Override
	public CatIndMortalidad consulta(String sexo, Integer edad, CatEntidadFed catEntidadFed) {
		
		// BETWEEN includes both bounds, so with edad 30 both a 30 to 39 range and a 20 to 30 range
		// match; the age is written as a quoted literal. catEntidadFed must be non-null because
		// its id is read while the query is built. sexo is matched exactly here, unlike the LIKE
		// in findByExample, and String.valueOf turns a null sexo into the text "null".
		List<CatIndMortalidad> entidades = super
				.executeFindQuery("select entidad from CatIndMortalidad entidad "
						+ " left join fetch  entidad.catRango entidadrango "
						+ " left join fetch  entidadrango.catEntidadFed entidadFederativa "
						+ "WHERE entidadrango.idCatRango = entidad.catRango.idCatRango"
						+ " AND '"+ edad +"' BETWEEN entidadrango.rangoInferior AND entidadrango.rangoSuperior "
						+ " AND entidad.sexo = '"+ String.valueOf(sexo).replace("'", "''") +"'"
						+ " AND entidadFederativa.idCatEntidadFed = "+ catEntidadFed.getIdCatEntidadFed() +""
						+ " AND entidad.eliminado= '0' ");
		// Takes the first row returned, so if two ranges cover the same age, the order of the
		// query result decides which index comes back.
		CatIndMortalidad entidad = entidades.get(0);

		return entidad;
	}

}
