/*
 * Builds HQL text for CancelaPrestamo records and runs it through the inherited GenericDao
 * helpers. It covers filtering by example, listing all rows, lookup by id, a batch lookup by loan
 * number, a bulk update and a merge-based save. Every read eagerly fetches creditoOtorgado and
 * catMotCanPres and requires each association id to equal the joined row's id, so only rows with
 * both associations present come back. Filter values are concatenated into the query text rather
 * than bound, which is why text values get their single quotes doubled. No state is kept between
 * calls beyond the entity name given to the superclass.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICancelacionPrestamoDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.common.gdao.GenericDao;

public class CancelacionPrestamoDAO extends GenericDao<CancelaPrestamo, Integer>
		implements ICancelacionPrestamoDAO {

	public CancelacionPrestamoDAO() {
		super("net.evdator.application.integration.entity.CancelaPrestamo");
	}

	/**
	 * A null example returns an empty list without querying. Otherwise each set criterion appends
	 * one " AND ..." clause; ids count only when positive. Example: idUsuario 7 and oficio "ab"
	 * append " AND ent.idUsuario = 7 AND ent.oficio LIKE '%ab%' " after the fixed join conditions.
	 */
	@Override
	public List<CancelaPrestamo> findByExample(CancelaPrestamo entity) {

		String sql = "";

		if (entity == null)
			return new ArrayList<CancelaPrestamo>();

		sql = "";

		if (entity.getIdCancelaPrestamo() != null
				&& entity.getIdCancelaPrestamo() > 0)
			sql += " AND ent.idCancelaPrestamo = "
					+ entity.getIdCancelaPrestamo();

		if (entity.getIdUsuario() != null && entity.getIdUsuario() > 0)
			sql += " AND ent.idUsuario = " + entity.getIdUsuario();

		// The date is matched as a yyyy-MM-dd string literal, so any time-of-day part of fecha is
		// ignored.
		if (entity.getFecha() != null) {
			String fechaStr = new SimpleDateFormat("yyyy-MM-dd")
					.format(entity.getFecha()).toString();
			sql += " AND ent.fecha = '" + fechaStr + "'";
		}

		// single quotes are doubled so the value cannot close the literal
		if (entity.getOficio() != null && !entity.getOficio().equals(""))
			sql += " AND ent.oficio LIKE '%" + entity.getOficio().replace("'", "''") + "%' ";

		// Either the credit id or numeroPrestamo, or both, may be set. A creditoOtorgado with
		// neither set adds no clause.
		if (entity.getCreditoOtorgado() != null) {

			if (entity.getCreditoOtorgado().getIdCreditoOtorgado() != null) {
				sql += " AND ent.creditoOtorgado.idCreditoOtorgado = "
						+ entity.getCreditoOtorgado().getIdCreditoOtorgado();
			}

			if (entity.getCreditoOtorgado().getNumeroPrestamo() != null) {
				sql += " AND ent.creditoOtorgado.numeroPrestamo = "
						+ entity.getCreditoOtorgado().getNumeroPrestamo();
			}

		}

		if (entity.getCatMotCanPres() != null
				&& entity.getCatMotCanPres().getIdCatMotCanPres() != null) {
			sql += " AND ent.catMotCanPres.idCatMotCanPres = "
					+ entity.getCatMotCanPres().getIdCatMotCanPres();
		}

		String condiciones = "";
		// This WHERE is always present, which is what lets every filter above begin with AND.
		condiciones = "left join fetch ent.creditoOtorgado entidadcreditoOtorgado left join fetch ent.catMotCanPres entidadcatMotCanPres "
				+ "  WHERE entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado "
				+ " AND entidadcatMotCanPres.idCatMotCanPres = ent.catMotCanPres.idCatMotCanPres ";

		// This is a reference comparison. It is true only while nothing was appended, because sql
		// still holds the interned empty literal. Both branches produce the same prefix.
		if (sql == "")
			sql = "Select ent From CancelaPrestamo ent " + condiciones;
		else
			sql = "Select ent From CancelaPrestamo ent  " + condiciones + sql;

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	@Override
	public List<CancelaPrestamo> findAllCancelaPrestamo() {
		List<CancelaPrestamo> entidades = super
				.executeFindQuery("select entidad from  CancelaPrestamo entidad "
						+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado "
						+ "left join fetch entidad.catMotCanPres entidadcatMotCanPres "
						+ "  WHERE entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado "
						+ " AND entidadcatMotCanPres.idCatMotCanPres = entidad.catMotCanPres.idCatMotCanPres ");
		return entidades;
	}

	/**
	 * Never returns null. When no row matches, a new empty CancelaPrestamo is returned, so callers
	 * must check its id instead.
	 */
	public CancelaPrestamo findByIdCancelaPrestamo(Integer id) {

		CancelaPrestamo entidad = new CancelaPrestamo();
		List<CancelaPrestamo> entidades = super
				.executeFindQuery("select entidad from CancelaPrestamo entidad"
						+ " left join fetch entidad.creditoOtorgado entidadcreditoOtorgado"
						+ " left join fetch entidad.catMotCanPres entidadcatMotCanPres"
						+ "  WHERE entidad.idCancelaPrestamo = " + id
						+ " AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado "
						+ " AND entidadcatMotCanPres.idCatMotCanPres = entidad.catMotCanPres.idCatMotCanPres ");
		if (entidades.size() > 0) {
			entidad = entidades.get(0);
		}
		return entidad;
	}

	/**
	 * Overwrites every column of the row identified by idCancelaPrestamo. fecha is formatted
	 * unconditionally, so it must be set. A missing association is written as the HQL word null.
	 * Returns true only when exactly one row changed.
	 */
	public boolean updateCancelaPrestamo(CancelaPrestamo entidad) {
		boolean result = false;

		Date fecha = entidad.getFecha();
		String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(fecha)
				.toString();

		int res = super.executeUpdateQuery("UPDATE CancelaPrestamo entidad SET  entidad.idCancelaPrestamo = "
				+ entidad.getIdCancelaPrestamo()
				+ " , "
				+ " entidad.creditoOtorgado = "
				+ (entidad.getCreditoOtorgado() == null ? null : entidad.getCreditoOtorgado().getIdCreditoOtorgado())
				+ " , "
				+ " entidad.catMotCanPres = "
				+ (entidad.getCatMotCanPres() == null ? null : entidad.getCatMotCanPres().getIdCatMotCanPres())
				+ " , "
				+ " entidad.idUsuario = "
				+ entidad.getIdUsuario()
				+ " , "
				+ " entidad.fecha='"
				+ fechaStr
				+ "' ,  "
				+ " entidad.oficio = "
				+ (entidad.getOficio() == null ? "null" : "'" + entidad.getOficio().replace("'", "''") + "'")
				+ "  "
				+ " WHERE entidad.idCancelaPrestamo = "
				+ entidad.getIdCancelaPrestamo());

		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public List<CancelaPrestamo> prestamosCancelados(List<Double> numprestamos) {
		// The early return keeps the query from ending in an empty IN () list.
		if (numprestamos.isEmpty())
			return new ArrayList<CancelaPrestamo>();
		StringBuilder clausula = new StringBuilder(
				"SELECT entidad FROM CancelaPrestamo entidad left join fetch entidad.creditoOtorgado cto");
		clausula.append(" WHERE entidad.creditoOtorgado = cto");
		clausula.append(" AND entidad.creditoOtorgado.numeroPrestamo IN (");
		// Joins the numbers with commas and closes the parenthesis after the last one. Double
		// values print with a decimal, so [101.0, 205.0] gives IN (101.0,205.0).
		for (int i = 0; i < numprestamos.size(); i++) {
			clausula.append(numprestamos.get(i));
			if (i < numprestamos.size() - 1) {
				clausula.append(',');
			} else {
				clausula.append(')');
			}
		}

		return super.executeFindQuery(clausula.toString());
	}

	/**
	 * Any exception from merge is printed and turned into false, so callers learn of failure only
	 * through the return value.
	 */
	public boolean guardarCancelacionPrestamo(CancelaPrestamo cancelaPrestamo) {
		boolean retVal = false;
		try {
			super.merge(cancelaPrestamo);
			retVal = true;
		} catch (Exception e) {
			retVal = false;
			e.printStackTrace();
		}
		return retVal;
	}
}
