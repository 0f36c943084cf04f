/*
 * Builds HQL-style query strings for FacRealDep records and hands them to the inherited GenericDao
 * executeFindQuery and executeUpdateQuery methods. Each FacRealDep links one FacRealDepDet detail
 * and one OrdenDescuento. Lookups load both associations with left join fetch, then repeat the
 * association keys in the WHERE clause, so each result comes back with its detail and discount
 * order already loaded. findByExample turns each set field of a sample entity into an extra AND
 * condition. The id lookup and the update build fixed statements from the values they are given.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IFacturaRealDAO;
import net.evdator.application.integration.entity.FacRealDep;
import net.evdator.common.gdao.GenericDao;

/**
 * Implementaci&oacute;n de m&eacute;todos de acceso a base de datos para
 * FacturaReal, see FacRealDep.
 * 
 * @see IFacturaRealDAO
 */
public class FacturaRealDAO extends GenericDao
		implements
			IFacturaRealDAO {

	/**
	 * Default constructor.
	 */
	public FacturaRealDAO() {
		// Passes the fully qualified FacRealDep class name to GenericDao as the entity this DAO
		// works with.
		super(FacRealDep.class.getName());
	}

	/**
	 * Busca una factura por ejemplo.
	 * 
	 * @param entity
	 *            cuerpo de la entidad.
	 * @return factura calculada.
	 */
	@Override
	public List<FacRealDep> findByExample(FacRealDep entity) {
		String sql = "";
		// A null sample returns an empty list without querying, rather than returning every row.
		if (entity == null) {
			return new ArrayList<FacRealDep>();
		}
		// Load instance attributes for the where clause
		// private java.lang.Integer idFacRealDep;
		if (entity.getIdFacRealDep() != null
				&& entity.getIdFacRealDep().intValue() > 0) {
			sql = sql + " AND ent.idFacRealDep = " + entity.getIdFacRealDep();
		}

		// private FacRealDepDet facRealDepDet;
		if (entity.getFacRealDepDet() != null) {
			// Every filter begins with " AND" because it is appended after the fixed WHERE clause
			// built further down.
			if (entity.getFacRealDepDet().getIdFacturaRealDep() != null) {
				sql = sql
						+ " AND ent.facRealDepDet.idFacturaRealDep = "
						+ entity.getFacRealDepDet().getIdFacturaRealDep();
			}
			if (entity.getFacRealDepDet().getCatPagaduria() != null
					&& entity.getFacRealDepDet().getCatPagaduria().getId() != null) {
				// The pagaduria key has two parts and each part is filtered only when present, so
				// a sample that sets only idCatRamo matches every pagaduria in that ramo.
				if (entity.getFacRealDepDet().getCatPagaduria().getId()
						.getIdCatRamo() != null) {
					sql = sql
							+ " AND ent.facRealDepDet.catPagaduria.id.idCatRamo = "
							+ entity.getFacRealDepDet().getCatPagaduria()
									.getId().getIdCatRamo();
				}
				if (entity.getFacRealDepDet().getCatPagaduria().getId()
						.getIdCatPagaduria() != null) {
					sql = sql
							+ " AND ent.facRealDepDet.catPagaduria.id.idCatPagaduria = "
							+ entity.getFacRealDepDet().getCatPagaduria()
									.getId().getIdCatPagaduria();
				}
			}
		}

		// private OrdenDescuento ordenDescuento;
		if (entity.getOrdenDescuento() != null
				&& entity.getOrdenDescuento().getIdOrdenDescuento() != null) {
			sql = sql
					+ " AND ent.ordenDescuento.idOrdenDescuento = "
					+ entity.getOrdenDescuento().getIdOrdenDescuento();
		}

		// Add instance attributes for the left join fetch for indepent tables
		String condiciones = "left join fetch ent.facRealDepDet entidadfacRealDepDet left join fetch entidadfacRealDepDet.catPagaduria pagaduria left join fetch ent.ordenDescuento entidadordenDescuento ";
		// Aumentar la query con closes where conditions
		condiciones = condiciones
				+ " WHERE entidadfacRealDepDet.idFacturaRealDep = ent.facRealDepDet.idFacturaRealDep ";

		// These terms equate each fetched alias with the same path on ent, tying the join aliases
		// to the root entity; the sample filters are chained after them.
		condiciones = condiciones
				+ " AND pagaduria.id.idCatRamo = ent.facRealDepDet.catPagaduria.id.idCatRamo ";
		condiciones = condiciones
				+ " AND pagaduria.id.idCatPagaduria = ent.facRealDepDet.catPagaduria.id.idCatPagaduria ";

		condiciones = condiciones
				+ " AND entidadordenDescuento.idOrdenDescuento = ent.ordenDescuento.idOrdenDescuento ";

		// sql is still the original empty literal only when no filter was appended, so this
		// reference check detects the no-filter case; both branches start with the same fixed
		// query, and any filters follow it.
		if (sql == "") {
			sql = "Select ent From FacRealDep ent " + condiciones;
		} else {
			sql = "Select ent From FacRealDep ent  " + condiciones + sql;
		}

		return super.executeFindQuery(sql);
	}

	/**
	 * retorna todos los elementos
	 * 
	 * @return la lista de los elementos de tipo FacRealDep
	 */
	@Override
	public List<FacRealDep> findAllFacRealDep() {
		List<FacRealDep> entidades = super
				.executeFindQuery("select entidad from  FacRealDep entidad left join fetch entidad.facRealDepDet entidadfacRealDepDet left join fetch entidad.ordenDescuento entidadordenDescuento  "
						+ " WHERE entidadfacRealDepDet.idFacturaRealDep = entidad.facRealDepDet.idFacturaRealDep "
						+ " AND entidadordenDescuento.idOrdenDescuento = entidad.ordenDescuento.idOrdenDescuento ");

		return entidades;
	}

	/**
	 * Retorna el elemento que corresponde con el id proporcionado como
	 * parametro.
	 * 
	 * @param id
	 *            recibe el id de la entidad que se quiere buscar.
	 * @return entidad
	 */
	@Override
	public FacRealDep findByIdFacRealDep(Integer id) {
		FacRealDep entidad = new FacRealDep();
		List<FacRealDep> entidades = super
				.executeFindQuery("select entidad from FacRealDep entidad left join fetch entidad.facRealDepDet entidadfacRealDepDet left join fetch entidad.ordenDescuento entidadordenDescuento "
						+ " WHERE entidad.idFacRealDep = "
						+ id
						+ " AND entidadfacRealDepDet.idFacturaRealDep = entidad.facRealDepDet.idFacturaRealDep "
						+ " AND entidadordenDescuento.idOrdenDescuento = entidad.ordenDescuento.idOrdenDescuento ");

		// Si se encontro la entidad con ese id, se retorna.
		if (entidades.size() > 0) {
			// Only the first match is used; with no match a new blank FacRealDep is returned
			// instead of null, so callers must check its id.
			entidad = entidades.get(0);
		}

		return entidad;
	}

	/**
	 * Actualizar entidad por idFacRealDep.
	 * 
	 * @param entidad
	 *            a actualizar.
	 * @return true si pudo actualizar, false en cualquier otro caso.
	 */
	@Override
	public boolean updateFacRealDep(FacRealDep entidad) {
		// indicador de resultados de la operacion
		boolean result = false;
		// Both association ids are read straight into the SET clause, so the entity's detail and
		// discount order must be non-null or building the string throws.
		String sql = "UPDATE FacRealDep entidad SET "
				+ " entidad.facRealDepDet = "
				+ entidad.getFacRealDepDet().getIdFacturaRealDep() + " , "
				+ " entidad.ordenDescuento = "
				+ entidad.getOrdenDescuento().getIdOrdenDescuento() + " "
				+ " " + " WHERE entidad.idFacRealDep = "
				+ entidad.getIdFacRealDep();

		int res = super.executeUpdateQuery(sql);

		// Success means exactly one row changed; zero rows (an unknown id) and several rows both
		// report false.
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}
}
