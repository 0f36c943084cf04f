/*
 * Builds HQL for Cartera records and runs it through the inherited GenericDao helpers. It covers
 * filtering by example, listing all rows, a date-range query limited to catTipoCartera 55, lookup
 * by id and a bulk update. Reads eagerly fetch catTipoCartera and catTipoPrestamo and require each
 * association id to equal the joined row's id, so only rows with both associations present match.
 * Dates travel as yyyy-MM-dd string literals, and all other values are concatenated straight into
 * the query text. No state is kept between calls.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICarteraDAO;
import net.evdator.application.integration.entity.Cartera;
import net.evdator.common.gdao.GenericDao;

public class CarteraDAO extends GenericDao implements ICarteraDAO {

	public CarteraDAO() {
		super("net.evdator.application.integration.entity.Cartera");
	}

	/**
	 * A null example returns an empty list. Otherwise each set criterion (a positive idCartera,
	 * fecha, or either catalogue id) appends an AND clause after the fixed join conditions.
	 * Example: catTipoPrestamo id 3 alone appends " AND ent.catTipoPrestamo.idCatTipoPrestamo =
	 * 3".
	 */
	@Override
	public List<Cartera> findByExample(Cartera entity) {

		String sql = "";

		if (entity == null)
			return new ArrayList<Cartera>();

		sql = "";

		if (entity.getIdCartera() != null && entity.getIdCartera() > 0)
			sql += " AND ent.idCartera = " + entity.getIdCartera();

		// Only the day part of fecha is compared, as a yyyy-MM-dd string.
		if (entity.getFecha() != null) {
			String fechaStr = new SimpleDateFormat("yyyy-MM-dd")
					.format(entity.getFecha()).toString();
			sql += " AND ent.fecha = '" + fechaStr + "'";
		}

		if (entity.getCatTipoCartera() != null
				&& entity.getCatTipoCartera().getIdCatTipoCartera() != null) {
			sql += " AND ent.catTipoCartera.idCatTipoCartera = "
					+ entity.getCatTipoCartera().getIdCatTipoCartera();
		}

		if (entity.getCatTipoPrestamo() != null
				&& entity.getCatTipoPrestamo().getIdCatTipoPrestamo() != null) {
			sql += " AND ent.catTipoPrestamo.idCatTipoPrestamo = "
					+ entity.getCatTipoPrestamo().getIdCatTipoPrestamo();
		}

		String condiciones = "";
		condiciones = "left join fetch ent.catTipoCartera entidadcatTipoCartera left join fetch ent.catTipoPrestamo entidadcatTipoPrestamo "
				+ "  WHERE entidadcatTipoCartera.idCatTipoCartera = ent.catTipoCartera.idCatTipoCartera "
				+ " AND entidadcatTipoPrestamo.idCatTipoPrestamo = ent.catTipoPrestamo.idCatTipoPrestamo ";

		// True only when no criterion was appended, since sql still references the interned empty
		// literal. Both branches build the same prefix.
		if (sql == "")
			sql = "Select ent From Cartera ent " + condiciones;
		else
			sql = "Select ent From Cartera ent  " + condiciones + sql;

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	@Override
	public List<Cartera> findAllCartera() {
		List<Cartera> entidades = super
				.executeFindQuery("select entidad from  Cartera entidad "
						+ "left join fetch entidad.catTipoCartera entidadcatTipoCartera "
						+ "left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo "
						+ "  WHERE entidadcatTipoCartera.idCatTipoCartera = entidad.catTipoCartera.idCatTipoCartera "
						+ " AND entidadcatTipoPrestamo.idCatTipoPrestamo = entidad.catTipoPrestamo.idCatTipoPrestamo ");
		return entidades;
	}

	/**
	 * Both dates are formatted unconditionally, so both are required. BETWEEN includes both end
	 * days. The repeated equality lines are identical, so the effective filter is the join
	 * equalities plus catTipoCartera 55 plus the date range.
	 */
	@Override
	public List<Cartera> consultaCarterasQuincena(Date fechaInicio,
			Date fechaVencida) {

		String fechaInicioStr = new SimpleDateFormat("yyyy-MM-dd")
				.format(fechaInicio).toString();
		String fechaVencidaStr = new SimpleDateFormat("yyyy-MM-dd")
				.format(fechaVencida).toString();

		List<Cartera> entidades = super
				.executeFindQuery("select entidad from Cartera entidad "
						+ ""
						+ "left join fetch entidad.catTipoCartera entidadcatTipoCartera "
						+ "left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo "
						+ "WHERE entidadcatTipoCartera.idCatTipoCartera = entidad.catTipoCartera.idCatTipoCartera "
						+ "AND entidadcatTipoCartera.idCatTipoCartera = entidad.catTipoCartera.idCatTipoCartera "
						+ "AND entidadcatTipoPrestamo.idCatTipoPrestamo = entidad.catTipoPrestamo.idCatTipoPrestamo "
						+ "AND entidadcatTipoCartera.idCatTipoCartera = 55 "
						+ "AND entidadcatTipoCartera.idCatTipoCartera = 55 "
						+ "AND entidadcatTipoCartera.idCatTipoCartera = 55 "
						+ "AND entidad.fecha BETWEEN '" + fechaInicioStr + "' "
						+ "AND '" + fechaVencidaStr + "' ");

		return entidades;
	}

	/**
	 * Never returns null. A missing id yields a fresh empty Cartera, so callers must test its
	 * idCartera.
	 */
	@Override
	public Cartera findByIdCartera(Integer id) {

		Cartera entidad = new Cartera();
		List<Cartera> entidades = super
				.executeFindQuery("select entidad from Cartera entidad"
						+ " left join fetch entidad.catTipoCartera entidadcatTipoCartera"
						+ " left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo"
						+ "  WHERE entidad.idCartera = " + id
						+ " AND entidadcatTipoCartera.idCatTipoCartera = entidad.catTipoCartera.idCatTipoCartera "
						+ " AND entidadcatTipoPrestamo.idCatTipoPrestamo = entidad.catTipoPrestamo.idCatTipoPrestamo ");
		if (entidades.size() > 0) {
			entidad = entidades.get(0);
		}
		return entidad;
	}

	/**
	 * Rewrites catTipoCartera, catTipoPrestamo and fecha for the row with the given idCartera.
	 * fecha must be set because it is formatted unconditionally. Missing associations are written
	 * as the word null. Returns true only when exactly one row was updated.
	 */
	public boolean updateCartera(Cartera entidad) {
		boolean result = false;

		Date fecha = entidad.getFecha();
		String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(fecha)
				.toString();

		int res = super.executeUpdateQuery("UPDATE Cartera entidad SET  entidad.idCartera = "
				+ entidad.getIdCartera()
				+ " , "
				+ " entidad.catTipoCartera = "
				+ (entidad.getCatTipoCartera() == null ? null : entidad.getCatTipoCartera().getIdCatTipoCartera())
				+ " , "
				+ " entidad.catTipoPrestamo = "
				+ (entidad.getCatTipoPrestamo() == null ? null : entidad.getCatTipoPrestamo().getIdCatTipoPrestamo())
				+ " , "
				+ " entidad.fecha='"
				+ fechaStr
				+ "'   "
				+ " WHERE entidad.idCartera = "
				+ entidad.getIdCartera());

		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public void getAllCatTipoCartera(Cartera entidad) {
	}

	@Override
	public void getAllCatTipoPrestamo(Cartera entidad) {
	}

}
