/*
 * Queries and updates ProyeccionRegul rows (amounts per quincena and year linked to a
 * regularizacion) by building JPQL strings for the GenericDao helpers. Every query fetch-joins the
 * regularizacion and requires the joined id to equal the row's own link, so rows without a
 * regularizacion are not returned. Updates report success only when exactly one row changes.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IProyeccionRegularizacionDAO;
import net.evdator.application.integration.entity.ProyeccionRegul;
import net.evdator.common.gdao.GenericDao;

public class ProyeccionRegularizacionDAO extends GenericDao implements IProyeccionRegularizacionDAO {

	public ProyeccionRegularizacionDAO() {
		super("net.evdator.application.integration.entity.ProyeccionRegul");
	}

	/**
	 * Query by example: the id, quincena, anio and monto add filters only when above zero, while
	 * the regularizacion id, loan number and credit id add filters whenever they are non-null. A
	 * null probe returns an empty list without querying.
	 */
	@SuppressWarnings("unchecked")
	public List<ProyeccionRegul> findByExample(ProyeccionRegul entity) {
		String sql = "";
		if (entity == null) {
			return new ArrayList<ProyeccionRegul>();
		}
		sql = "";

		if (entity.getIdProyeccionRegul() != null
				&& entity.getIdProyeccionRegul() > 0) {
			sql += " AND ent.idProyeccionRegul = "
					+ entity.getIdProyeccionRegul();
		}
		if (entity.getQuincena() != null && entity.getQuincena() > 0) {
			sql += " AND ent.quincena = " + entity.getQuincena();
		}
		if (entity.getAnio() != null && entity.getAnio() > 0) {
			sql += " AND ent.anio = " + entity.getAnio();
		}
		if (entity.getMonto() != null && entity.getMonto() > 0) {
			sql += " AND ent.monto = " + entity.getMonto();
		}

		if (entity.getRegularizacion() != null) {

			if (entity.getRegularizacion().getIdRegularizacion() != null) {
				sql += " AND ent.regularizacion.idRegularizacion = "
						+ entity.getRegularizacion().getIdRegularizacion();
			}

			if (entity.getRegularizacion().getCreditoOtorgado() != null) {

				if (entity.getRegularizacion().getCreditoOtorgado()
						.getNumeroPrestamo() != null) {
					sql += " AND ent.regularizacion.creditoOtorgado.numeroPrestamo = "
							+ entity.getRegularizacion().getCreditoOtorgado()
									.getNumeroPrestamo();
				}
				if (entity.getRegularizacion().getCreditoOtorgado()
						.getIdCreditoOtorgado() != null) {
					sql += " AND ent.regularizacion.creditoOtorgado.idCreditoOtorgado = "
							+ entity.getRegularizacion().getCreditoOtorgado()
									.getIdCreditoOtorgado();
				}

			}

		}
		// Ends with a fixed WHERE clause, so the optional " AND ..." filters can be appended
		// directly and no AND-to-WHERE swap is needed.
		String condiciones = "left join fetch ent.regularizacion entidadregularizacion   WHERE entidadregularizacion.idRegularizacion = ent.regularizacion.idRegularizacion ";

		if (sql == "") {
			sql = "Select ent From ProyeccionRegul ent " + condiciones;
		} else {

			sql = "Select ent From ProyeccionRegul ent  " + condiciones + sql;
		}
		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	/**
	 * Returns every projection that has a regularizacion, with that regularizacion loaded.
	 */
	@SuppressWarnings("unchecked")
	public List<ProyeccionRegul> findAllProyeccionRegul() {
		// Obtiene las proyeccion y las regularizaciones relacionadas
		List<ProyeccionRegul> entidades = super
				.executeFindQuery("select entidad from  ProyeccionRegul entidad left join fetch entidad.regularizacion entidadregularizacion   WHERE entidadregularizacion.idRegularizacion = entidad.regularizacion.idRegularizacion ");

		return entidades;
	}

	/**
	 * When no row has the id, this returns a new empty ProyeccionRegul rather than null, so
	 * callers must check its fields to tell a hit from a miss.
	 */
	@SuppressWarnings("unchecked")
	public ProyeccionRegul findByIdProyeccionRegul(Integer id) {
		// Obtiene las proyeccion y las regularizaciones relacionadas
		ProyeccionRegul entidad = new ProyeccionRegul();
		List<ProyeccionRegul> entidades = super
				.executeFindQuery("select entidad from ProyeccionRegul entidad left join fetch entidad.regularizacion entidadregularizacion  WHERE entidad.idProyeccionRegul = "
						+ id
						+ " AND entidadregularizacion.idRegularizacion = entidad.regularizacion.idRegularizacion ");
		if (entidades.size() > 0) {
			entidad = entidades.get(0);
		}

		return entidad;

	}

	public void getAllRegularizacion(ProyeccionRegul entidad) {
	}

	/**
	 * Rewrites quincena, anio, monto and the regularizacion link of the row with the entity's id.
	 * A null regularizacion writes a null link, and the result is true only when exactly one row
	 * changed.
	 */
	public boolean updateProyeccionRegul(ProyeccionRegul entidad) {
		
		boolean result = false;
		
		int res = super
				.executeUpdateQuery("UPDATE ProyeccionRegul entidad SET"
						+ "  entidad.idProyeccionRegul = "
						+ entidad.getIdProyeccionRegul() + " , "
						+ (entidad.getRegularizacion() != null
								? " entidad.regularizacion.idRegularizacion = "
										+ entidad.getRegularizacion().getIdRegularizacion()
								: " entidad.regularizacion = null") + " , "
						+ " entidad.quincena = " + entidad.getQuincena() + " , "
						+ " entidad.anio = " + entidad.getAnio() + " , "
						+ " entidad.monto = " + entidad.getMonto() + "  "
						+ " WHERE entidad.idProyeccionRegul = "
						+ entidad.getIdProyeccionRegul());

		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}
}
