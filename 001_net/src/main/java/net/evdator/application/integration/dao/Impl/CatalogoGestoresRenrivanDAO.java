/*
 * Queries and soft-deletes CatGestorRenrivan records through GenericDao's JPQL helpers.
 * findByExample builds a WHERE clause from a probe entity, starting from the active-only condition
 * eliminado = '0' and adding one AND clause per field that is set. One of those clauses matches on
 * the related derechohabiente's numRenrivan. The fixed finders use the same active-only rule, and
 * deletion only marks eliminado as '1', leaving the row in place.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoGestoresRenrivanDAO;
import net.evdator.application.integration.entity.CatGestorRenrivan;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class CatalogoGestoresRenrivanDAO extends GenericDao implements
		ICatalogoGestoresRenrivanDAO {

	public CatalogoGestoresRenrivanDAO() {
		super("net.evdator.application.integration.entity.CatGestorRenrivan");
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Object> findByExample(Object object) {
		CatGestorRenrivan entity = (CatGestorRenrivan) object;
		String sql = "";

		if (entity == null) {
			return new ArrayList<>();
		}
		sql = " ent.eliminado = '0' ";

		if (entity.getIdCatGestorRenrivan() != null
				&& entity.getIdCatGestorRenrivan().intValue() > 0) {
			sql += " AND ent.idCatGestorRenrivan = "
					+ entity.getIdCatGestorRenrivan();
		}
		// Both the derechohabiente and its numRenrivan must be present and positive, otherwise the
		// relation adds no filter. Checking the derechohabiente first also keeps a null one from
		// being dereferenced.
		if (entity.getDerechohabiente() != null
				&& entity.getDerechohabiente().getNumRenrivan() != null
				&& entity.getDerechohabiente().getNumRenrivan().intValue() > 0) {
			sql += " AND ent.derechohabiente.numRenrivan = "
					+ entity.getDerechohabiente().getNumRenrivan();
		}
		// Dates are compared for equality with the quoted text that DateToString.ChangeToDate
		// returns, so a set fechaAlta and fechaBaja must each match exactly.
		if (entity.getFechaAlta() != null) {
			sql += " AND ent.fechaAlta = '"
					+ DateToString.ChangeToDate(entity.getFechaAlta()) + "'";
		}
		if (entity.getFechaBaja() != null) {
			sql += " AND ent.fechaBaja = '"
					+ DateToString.ChangeToDate(entity.getFechaBaja()) + "'";
		}

		if (sql == "") {
			sql = "Select ent From CatGestorRenrivan ent";
		} else {
			sql = "Select ent From CatGestorRenrivan ent Where " + sql;
		}

		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatGestorRenrivan> findAllCatGestorRenrivan() {
		List<CatGestorRenrivan> entidades = super
				.executeFindQuery("select entidad from CatGestorRenrivan entidad WHERE entidad.eliminado='0'");

		return entidades;
	}

	@SuppressWarnings("unchecked")
	@Override
	public CatGestorRenrivan findByIdCatGestorRenrivan(Integer id) {
		List<CatGestorRenrivan> entidades = super
				.executeFindQuery("select entidad from CatGestorRenrivan entidad WHERE entidad.eliminado='0' AND entidad.idCatGestorRenrivan = "
						+ id);
		CatGestorRenrivan entidad = entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatGestorRenrivan(CatGestorRenrivan entidad) {
		boolean result = false;
		// Unlike the external-gestor delete, this leaves fechaBaja untouched. The eliminado = '0'
		// guard makes a repeat delete change no rows, so it returns false.
		int res = super
				.executeUpdateQuery("UPDATE CatGestorRenrivan entidad SET entidad.eliminado = '1' WHERE entidad.idCatGestorRenrivan = "
						+ entidad.getIdCatGestorRenrivan()
						+ " AND entidad.eliminado = '0'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}
}
