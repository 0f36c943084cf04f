/*
 * Looks up and updates EstatusAltCred rows, each linking a creditoOtorgado to a catEstatusPres
 * entry with a fechaEstatus, through HQL strings run by GenericDao. Every query fetch-joins both
 * associations. findByExample and getLastEstatusAlterno build optional AND filters and append them
 * after a base WHERE. consultaEstatusAlterno copies the first example match back into its
 * argument, and getEstatusAlterno wraps getLastEstatusAlterno to pick a credit's most recent
 * status. The by-id lookup and getLastEstatusAlterno return an empty entity rather than null when
 * nothing matches, and getEstatusAlterno turns that empty entity into null.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IEstatusAlternoPrestamoDAO;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.common.gdao.GenericDao;

public class EstatusAlternoPrestamoDAO extends GenericDao implements
		IEstatusAlternoPrestamoDAO {

	public EstatusAlternoPrestamoDAO() {
		super(
				"net.evdator.application.integration.entity.EstatusAltCred");
	}

	/**
	 * Every filter is prefixed with AND because it is appended after condiciones, which already
	 * ends with the two join-equality conditions. idEstatusAltCred and numeroPrestamo count only
	 * when above zero, while the creditoOtorgado and catEstatusPres ids only need to be non-null.
	 * A null example returns an empty list without querying.
	 */
	public List<EstatusAltCred> findByExample(EstatusAltCred entity) {

		String sql = "";

		if (entity == null) {
			return new ArrayList<EstatusAltCred>();
		}

		sql = "";
		if (entity.getIdEstatusAltCred() != null
				&& (entity.getIdEstatusAltCred() > 0)) {
			sql += " AND ent.idEstatusAltCred = "
					+ entity.getIdEstatusAltCred();
		}
		// Only year, month and day survive the yyyy-MM-dd format, so any time of day on
		// fechaEstatus is dropped before the quoted comparison.
		if (entity.getFechaEstatus() != null) {
			String fechaEstatusStr = (new SimpleDateFormat(
					"yyyy-MM-dd").format(entity.getFechaEstatus())).toString();
			sql += " AND ent.fechaEstatus = '" + fechaEstatusStr + "'";
		}
		if (entity.getCreditoOtorgado() != null) {

			if (entity.getCreditoOtorgado().getIdCreditoOtorgado() != null) {
				sql += " AND ent.creditoOtorgado.idCreditoOtorgado\t= "
						+ entity.getCreditoOtorgado().getIdCreditoOtorgado();
			}

			if (entity.getCreditoOtorgado().getNumeroPrestamo() != null
					&& entity.getCreditoOtorgado().getNumeroPrestamo() > 0) {
				sql += " AND ent.creditoOtorgado.numeroPrestamo\t= "
						+ entity.getCreditoOtorgado().getNumeroPrestamo();
			}
		}

		if (entity.getCatEstatusPres() != null
				&& entity.getCatEstatusPres().getIdCatEstatusPres() != null) {
			sql += " AND ent.catEstatusPres.idCatEstatusPres =\t"
					+ entity.getCatEstatusPres().getIdCatEstatusPres();
		}

		String condiciones = "left join fetch ent.catEstatusPres entidadcatEstatusPres "
				+ "left join fetch ent.creditoOtorgado entidadcreditoOtorgado   WHERE "
				+ "entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado  "
				+ "AND entidadcatEstatusPres.idCatEstatusPres = ent.catEstatusPres.idCatEstatusPres ";

		// True only when no filter was appended, since += always creates a new String. Both
		// branches start from the same base query, and the second adds the filters after it.
		if (sql == "") {
			sql = "Select ent From EstatusAltCred ent " + condiciones;
		} else {
			sql = "Select ent From EstatusAltCred ent  " + condiciones + sql;
		}

		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	/**
	 * Takes no arguments and runs a fixed query that tests idEstatusPres against two constant
	 * values and estatusOtorgamiento against '1', returning every row it matches.
	 */
	public List<EstatusAltCred> findByExampleEstPres() {		
		
		List<EstatusAltCred> listEstatusAltCred = super.executeFindQuery("select entidad from "
				+ " EstatusAltCred entidad "
				+ "left join fetch entidad.catEstatusPres entidadcatEstatusPres "
				+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado   WHERE "
				+ "entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado   "
				+ "AND entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres   "
				+ "AND entidadcatEstatusPres.idEstatusPres = 41 or entidadcatEstatusPres.idEstatusPres = 61 and entidadcatEstatusPres.estatusOtorgamiento = '1' ");
		
		return listEstatusAltCred;
	}

	
	public List<EstatusAltCred> findAllEstatusAltCred() {

		List<EstatusAltCred> entidades = super.executeFindQuery("select\tentidad"
				+ "\tfrom "
				+ " EstatusAltCred entidad "
				+ "left join fetch entidad.catEstatusPres entidadcatEstatusPres "
				+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado "
				+ " WHERE "
				+ "entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado "
				+ " AND entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres ");
		return entidades;
	}

	/**
	 * Returns the first row with the given id, or a new empty EstatusAltCred when none matches.
	 */
	public EstatusAltCred findByIdEstatusAltCred(Integer id) {
		EstatusAltCred entidad = new EstatusAltCred();
		List<EstatusAltCred> entidades = super.executeFindQuery("select\tentidad"
						+ "\tfrom"
						+ " EstatusAltCred entidad "
						+ "left join fetch entidad.catEstatusPres entidadcatEstatusPres "
						+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado "
						+ " WHERE"
						+ "\tentidad.idEstatusAltCred = "
						+ id
						+ " AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado "
						+ " AND entidadcatEstatusPres.idCatEstatusPres = entidad.catEstatusPres.idCatEstatusPres ");
		if (entidades.size() > 0) {
			entidad = entidades.get(0);
		}
		return entidad;
	}

	
	/**
	 * Delegates to GenericDao.update and returns true whenever that call returns normally, so a
	 * failure can only surface as an exception from update.
	 */
	public boolean updateEstatusAltCred(EstatusAltCred entidad) {
		super.update(entidad);
		return true;
	}

	/**
	 * Fills the passed entity in place from the first findByExample match, overwriting its id,
	 * catEstatusPres, creditoOtorgado and fechaEstatus. With no match the argument is left as it
	 * was, and a null argument does nothing because findByExample returns an empty list.
	 */
	public void consultaEstatusAlterno(EstatusAltCred entidad)
	{
		List<EstatusAltCred> entidades = findByExample(entidad);
		if (entidades.size() > 0) {
			entidad.setIdEstatusAltCred(entidades.get(0).getIdEstatusAltCred());
			entidad.setCatEstatusPres(entidades.get(0).getCatEstatusPres());
			entidad.setCreditoOtorgado(entidades.get(0).getCreditoOtorgado());
			entidad.setFechaEstatus(entidades.get(0).getFechaEstatus());
		}
	}
	
	/**
	 * The loan's latest alternate status, or null when it has none (the callers check).
	 */
	@Override
	public EstatusAltCred getEstatusAlterno(Integer idCreditoOtorgado) {
		// numPrestamo is passed as null, so only the credit id filters. An empty entity from
		// getLastEstatusAlterno has a null id and is turned into null here.
		EstatusAltCred estatus = getLastEstatusAlterno(idCreditoOtorgado, null);
		return estatus.getIdEstatusAltCred() == null ? null : estatus;
	}
	
	/**
	 * The subquery keeps only rows whose fechaEstatus equals the latest fechaEstatus of the same
	 * credit, and the optional id and numeroPrestamo filters narrow it further. Null or
	 * non-positive arguments are skipped. When several rows share that latest date, or no filter
	 * is given so each credit contributes its latest row, the first list element is returned. An
	 * empty list yields a new EstatusAltCred with unset fields, never null.
	 */
	@Override
	public EstatusAltCred getLastEstatusAlterno(Integer idCreditoOtorgado,Double numPrestamo) {
		EstatusAltCred estatus = new EstatusAltCred();
		String sql = "";

		if (idCreditoOtorgado != null && idCreditoOtorgado > 0) {
			sql += " AND ent.creditoOtorgado.idCreditoOtorgado\t= "	+ idCreditoOtorgado;
		}
		if (numPrestamo != null && numPrestamo > 0) {
			sql += " AND ent.creditoOtorgado.numeroPrestamo\t= "	+ numPrestamo;
		}

		String condiciones = "left join fetch ent.catEstatusPres entidadcatEstatusPres "
				+ "left join fetch ent.creditoOtorgado entidadcreditoOtorgado   WHERE "
				+ "entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado  "
				+ "AND entidadcatEstatusPres.idCatEstatusPres = ent.catEstatusPres.idCatEstatusPres  "
				+ "AND ent.fechaEstatus = (select MAX (fechaEstatus) from EstatusAltCred estatalt WHERE estatalt.creditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado ) ";

		if (sql == "") {
			sql = "Select ent From EstatusAltCred ent " + condiciones;
		} else {
			sql = "Select ent From EstatusAltCred ent  " + condiciones + sql;
		}
		System.out.println("Ejecutando query : " + sql);
	
		List<EstatusAltCred> listado = super.executeFindQuery(sql);
		
		if(listado != null && listado.size() > 0)
		{
			estatus = listado.get(0);
		}
		
		return estatus;
	}

}
