/*
 * Searches, lists, fetches and soft-deletes CatSalariosMin rows using the GenericDao query
 * helpers, which the constructor binds to that entity. findByExample adds an equality filter for
 * each populated id, salarioDiario, salarioMensual or fechaSalario on top of the live-row
 * condition eliminado = '0'. Delete marks a row with '1' rather than removing it.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoSalarioMinimoDAO;
import net.evdator.application.integration.entity.CatSalariosMin;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class CatalogoSalarioMinimoDAO extends GenericDao implements ICatalogoSalarioMinimoDAO {

	public CatalogoSalarioMinimoDAO() {
		super("net.evdator.application.integration.entity.CatSalariosMin");
	}

	@Override
	public List<Object> findByExample(Object object) {
		CatSalariosMin entity = (CatSalariosMin) object;

		String sql = "";

		if (entity == null)
			return new ArrayList<Object>();

		sql = " ent.eliminado = '0' ";

		if (entity.getIdCatSalariosMin() != null
				&& entity.getIdCatSalariosMin().intValue() > 0)
			sql += " AND ent.idCatSalariosMin = "
					+ entity.getIdCatSalariosMin();

		// Wages are compared for exact equality using the Double's string form, so 100.5 is
		// written as 100.5. Zero or negative amounts add no filter.
		if (entity.getSalarioDiario() != null
				&& entity.getSalarioDiario() > 0.0)
			sql += " AND ent.salarioDiario = "
					+ entity.getSalarioDiario();
		
		if (entity.getSalarioMensual() != null
				&& entity.getSalarioMensual() > 0.0)
			sql += " AND ent.salarioMensual = "
					+ entity.getSalarioMensual();
		
		// The date goes into the query as the quoted text produced by DateToString.ChangeToDate,
		// so whether a row matches depends on that helper's output format.
		if (entity.getFechaSalario() != null)
			sql += " AND ent.fechaSalario = '"
					+ DateToString.ChangeToDate(entity.getFechaSalario()) + "'";

		if (sql == "")
			sql = "Select ent From CatSalariosMin ent";
		else
			sql = "Select ent From CatSalariosMin ent Where "
					+ sql;

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	@Override
	public List<CatSalariosMin> findAllCatSalariosMin() {
		List<CatSalariosMin> entidades = (List<CatSalariosMin>) super
				.executeFindQuery("select entidad from CatSalariosMin entidad WHERE entidad.eliminado='0'");
		return entidades;
	}

	@Override
	public CatSalariosMin findByIdCatSalariosMin(Integer id) {
		List<CatSalariosMin> entidades = (List<CatSalariosMin>) super
				.executeFindQuery("select entidad from CatSalariosMin entidad WHERE entidad.eliminado='0' AND entidad.idCatSalariosMin = "
						+ id);

		// Returns null when the id is unknown or the row is already flagged as deleted.
		CatSalariosMin entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatSalariosMin(CatSalariosMin entidad) {
		boolean result = false;
		int res = super
				.executeUpdateQuery("UPDATE CatSalariosMin entidad SET entidad.eliminado = '1' WHERE entidad.idCatSalariosMin = "
						+ entidad.getIdCatSalariosMin()
						+ " AND entidad.eliminado = '0'");

		// Because the update also requires eliminado = '0', deleting the same id a second time
		// changes no row and returns false.
		if (res == 1) {

			result = true;
		} else {
			result = false;
		}

		return result;
	}


}
