/*
 * Reads and updates CarteraDetalle rows through HQL strings that are assembled by concatenation
 * and run by the inherited executeFindQuery and executeUpdateQuery. Each read eagerly fetches the
 * detail's creditoOtorgado and cartera, and repeats the same join conditions in its WHERE clause.
 * findByExample turns the set fields of a sample entity into extra AND filters.
 * buscaInformacionPorPrestamo returns pipe-separated report lines for one month and year rather
 * than entities.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICarteraDetalleDAO;
import net.evdator.application.integration.entity.CarteraDetalle;
import net.evdator.common.gdao.GenericDao;

public class CarteraDetalleDAO extends GenericDao implements
		ICarteraDetalleDAO {

	/**
	 * Instanciar clase DAO para la entidad CarteraDetalle
	 */
	public CarteraDetalleDAO() {
		// The entity's fully qualified class name is handed to GenericDao, whose query helpers
		// this class relies on.
		super("net.evdator.application.integration.entity.CarteraDetalle");
	}

	/**
	 * Metodo que se encarga de realizar la busqueda deCarteraDetalle
	 * 
	 * @param entity
	 *            ,
	 * @return List<CarteraDetalle> Listado de CarteraDetalle encontradas segun
	 *         los criterios de busqueda
	 */
	public List<CarteraDetalle> findByExample(CarteraDetalle entity) {
		String sql = "";
		List<CarteraDetalle> entidad;
		List<CarteraDetalle> retorno;

		// A null example skips the query and yields an empty list, never null.
		if (entity != null) {
			sql = "";

			// Numeric filters are added only when non-null and greater than zero, so a zero or
			// negative value matches everything for that column.
			if (entity.getIdCarteraDetalle() != null
					&& entity.getIdCarteraDetalle() > 0) {
				sql = sql + " AND ent.idCarteraDetalle = "
						+ entity.getIdCarteraDetalle();
			}

			if (entity.getInteresDevengado() != null
					&& entity.getInteresDevengado() > 0) {
				sql = sql + " AND ent.interesDevengado = "
						+ entity.getInteresDevengado();
			}
			if (entity.getIntPorDevengar() != null
					&& entity.getIntPorDevengar() > 0) {
				sql = sql + " AND ent.intPorDevengar = "
						+ entity.getIntPorDevengar();
			}
			if (entity.getInteresPagado() != null
					&& entity.getInteresPagado() > 0) {
				sql = sql + " AND ent.interesPagado = "
						+ entity.getInteresPagado();
			}
			if (entity.getIntDevNoPagado() != null
					&& entity.getIntDevNoPagado() > 0) {
				sql = sql + " AND ent.intDevNoPagado = "
						+ entity.getIntDevNoPagado();
			}
			if (entity.getInteresMoratorio() != null
					&& entity.getInteresMoratorio() > 0) {
				sql = sql + " AND ent.interesMoratorio = "
						+ entity.getInteresMoratorio();
			}
			if (entity.getSaldoCapital() != null
					&& entity.getSaldoCapital() > 0) {
				sql = sql + " AND ent.saldoCapital = "
						+ entity.getSaldoCapital();
			}
			if (entity.getIvaDevengado() != null
					&& entity.getIvaDevengado() > 0) {
				sql = sql + " AND ent.ivaDevengado = "
						+ entity.getIvaDevengado();
			}
			if (entity.getIvaPagado() != null && entity.getIvaPagado() > 0) {
				sql = sql + " AND ent.ivaPagado = " + entity.getIvaPagado();
			}
			if (entity.getIvaDevNoPagado() != null
					&& entity.getIvaDevNoPagado() > 0) {
				sql = sql + " AND ent.ivaDevNoPagado = "
						+ entity.getIvaDevNoPagado();
			}
			if (entity.getIvaMoratorio() != null
					&& entity.getIvaMoratorio() > 0) {
				sql = sql + " AND ent.ivaMoratorio = "
						+ entity.getIvaMoratorio();
			}

			// Unlike the numeric fields, related ids are filtered whenever non-null, including
			// zero or negative ids.
			if (entity.getCreditoOtorgado() != null) {
				if (entity.getCreditoOtorgado().getIdCreditoOtorgado() != null) {
					sql = sql + " AND ent.creditoOtorgado.idCreditoOtorgado = "
							+ entity.getCreditoOtorgado().getIdCreditoOtorgado();
				}
			}
			if (entity.getCartera() != null) {
				if (entity.getCartera().getIdCartera() != null) {
					sql = sql + " AND ent.cartera.idCartera = "
							+ entity.getCartera().getIdCartera();
				}
			}

			// The equalities on the fetched aliases leave out details whose creditoOtorgado or
			// cartera is null, since a comparison with null is never true. The collected filters
			// all start with " AND", so they can follow this fixed WHERE directly. For example,
			// idCarteraDetalle 5 alone ends the query with "... AND ent.idCarteraDetalle = 5".
			String condiciones = "left join fetch ent.creditoOtorgado entidadcreditoOtorgado left join fetch ent.cartera entidadcartera   WHERE entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado "
					+ " AND entidadcartera.idCartera = ent.cartera.idCartera ";
			if (sql == "") {
				sql = "Select ent From CarteraDetalle ent " + condiciones;
			} else {
				sql = "Select ent From CarteraDetalle ent  " + condiciones
						+ sql;
			}
			System.out.println("Ejecutando query : " + sql);
			// Any numeric value is concatenated into the query text as it is.
			entidad = executeFindQuery(sql);
		} else {
			entidad = new ArrayList<CarteraDetalle>();
		}
		retorno = entidad;

		return retorno;
	}

	/**
	 * Metodo que se encarga de obtener la lista de CarteraDetalles disponible
	 * 
	 * @return List<CarteraDetalle> Listado de CarteraDetalles
	 */

	public List<CarteraDetalle> findAllCarteraDetalle() {
		List<CarteraDetalle> entidades = executeFindQuery(
				"select entidad from  CarteraDetalle entidad left join fetch entidad.creditoOtorgado entidadcreditoOtorgado left join fetch entidad.cartera entidadcartera   WHERE entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado  AND entidadcartera.idCartera = entidad.cartera.idCartera ");
		return entidades;
	}

	/**
	 * Metodo que se encarga de realizar la busqueda de un CarteraDetalle tomando
	 * como especificacion la llave primaria de la tabla
	 * 
	 * @param id
	 *            Id de busqueda
	 * @return CarteraDetalle resultado de la busqueda
	 */
	public CarteraDetalle findByIdCarteraDetalle(Integer id) {
		// When no row matches, a new CarteraDetalle is returned rather than null, so callers must
		// check its id to tell a miss from a hit.
		CarteraDetalle entidad = new CarteraDetalle();
		List<CarteraDetalle> entidades = executeFindQuery("select entidad from CarteraDetalle entidad left join fetch entidad.creditoOtorgado entidadcreditoOtorgado left join fetch entidad.cartera entidadcartera  WHERE entidad.idCarteraDetalle = " + id
						+ " AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado "
						+ " AND entidadcartera.idCartera = entidad.cartera.idCartera ");

		// Only the first row is kept; the id is expected to be the primary key.
		if (entidades.size() > 0) {
			entidad = entidades.get(0);
		}

		return entidad;
	}

	/**
	 * Metodo que se encarga de realizar el UPDATE de un CarteraDetalle
	 * 
	 * @param entidad
	 *            Entidad tipo CarteraDetalle
	 * @return boolean Indicador de ejecucion
	 */
	public boolean updateCarteraDetalle(CarteraDetalle entidad) {
		boolean result = false;
		// getCreditoOtorgado() and getCartera() must be non-null, or the string building throws a
		// NullPointerException before any query runs. A null numeric field is concatenated as the
		// text null.
		int res = executeUpdateQuery("UPDATE CarteraDetalle entidad SET  entidad.idCarteraDetalle = "
				+ entidad.getIdCarteraDetalle()
				+ " , "
				+ " entidad.creditoOtorgado = "
				+ entidad.getCreditoOtorgado().getIdCreditoOtorgado()
				+ " , "
				+ " entidad.cartera = "
				+ entidad.getCartera().getIdCartera()
				+ " , "
				+ " entidad.interesDevengado = "
				+ entidad.getInteresDevengado()
				+ " , "
				+ " entidad.intPorDevengar = "
				+ entidad.getIntPorDevengar()
				+ " , "
				+ " entidad.interesPagado = "
				+ entidad.getInteresPagado()
				+ " , "
				+ " entidad.intDevNoPagado = "
				+ entidad.getIntDevNoPagado()
				+ " , "
				+ " entidad.interesMoratorio = "
				+ entidad.getInteresMoratorio()
				+ " , "
				+ " entidad.saldoCapital = "
				+ entidad.getSaldoCapital()
				+ " , "
				+ " entidad.ivaDevengado = "
				+ entidad.getIvaDevengado()
				+ " , "
				+ " entidad.ivaPagado = "
				+ entidad.getIvaPagado()
				+ " , "
				+ " entidad.ivaDevNoPagado = "
				+ entidad.getIvaDevNoPagado()
				+ " , "
				+ " entidad.ivaMoratorio = "
				+ entidad.getIvaMoratorio() + "  "
						+ " WHERE entidad.idCarteraDetalle = "
						+ entidad.getIdCarteraDetalle());
		// Success means exactly one row changed; zero rows, when the id is missing, gives false.
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;

	}

	public void getAllCreditoOtorgado(CarteraDetalle entidad) {
	}

	public void getAllCartera(CarteraDetalle entidad) {
	}

	@SuppressWarnings("unchecked")
	public List<String> buscaInformacionPorPrestamo(int mes, int anio) {

		// Each result row becomes one string:
		// tipoPrestamo|tipoCartera|saldoCapital+intDevNoPagado+interesMoratorio|plazo. plazo is
		// 'L' when more than 12 months remain to the last discount, else 'C'. Whether the credit
		// counts as pensioned depends on whether any of its discount orders has a pagaduria ramo
		// listed in CatRPensionado.
		List<String> entidades = executeFindQuery(" select ca.catTipoPrestamo.idCatTipoPrestamo ||'|'||  ca.catTipoCartera.idCatTipoCartera ||'|'||  cd.saldoCapital +  cd.intDevNoPagado +  cd.interesMoratorio ||'|'||  "
				+
				"case when (SELECT COUNT(od0.catPagaduria.catRamo.idCatRamo) FROM OrdenDescuento od0, CatRPensionado P "+
				"WHERE od0.creditoOtorgado.idCreditoOtorgado =od.creditoOtorgado.idCreditoOtorgado  AND P.catRamo.idCatRamo = od0.catPagaduria.catRamo.idCatRamo)=0 "+
				//Si no es pensionado (Quincenal)
				" then case when  (((od.quincenaFin+1)/2) - " + mes + " + ((od.anioFin - " + anio + ")*12))>12 " +
				" THEN " +
				" 'L' " +
				" else " +
				" 'C' " +
				" END " +
				//Si es PENSIONADO (Mensual)
				" else case when " +
				" (((od.quincenaFin+1)) - " + mes + " + ((od.anioFin - " + anio + ")*12))>12 " +
				" THEN " +
				" 'L' " +
				" else " +
				" 'C' " +
				" END " +
				" END as plazo" +
				" from Cartera ca, CarteraDetalle cd, OrdenDescuento od, CreditoOtorgado co "
				+ " WHERE ca.idCartera = cd.cartera.idCartera "
				+ " AND TO_CHAR(ca.fecha, '%d') >= 15 "
				+ " AND TO_CHAR(ca.fecha, '%m') = " + mes
				+ " AND TO_CHAR(ca.fecha, '%Y') = " + anio
				+ " AND cd.creditoOtorgado.idCreditoOtorgado = co.idCreditoOtorgado "
				+ " AND  od.creditoOtorgado.idCreditoOtorgado = cd.creditoOtorgado.idCreditoOtorgado   "
				+ " AND od.anioInicio = ( "
				+ " SELECT max(od2.anioInicio) from CarteraDetalle cd2, OrdenDescuento od2 "
				+ " WHERE cd2.creditoOtorgado.idCreditoOtorgado =  od2.creditoOtorgado.idCreditoOtorgado  "
				+ " AND od2.creditoOtorgado.idCreditoOtorgado = cd.creditoOtorgado.idCreditoOtorgado "
				+ " ) "
				+ " AND od.quincenaIni = ( "
				+ " SELECT max(od3.quincenaIni) from CarteraDetalle cd3, OrdenDescuento od3 "
				+ " WHERE cd3.creditoOtorgado.idCreditoOtorgado =  od3.creditoOtorgado.idCreditoOtorgado  "
				+ " AND od3.creditoOtorgado.idCreditoOtorgado = cd.creditoOtorgado.idCreditoOtorgado "
				+ " AND od3.anioInicio = od.anioInicio " + " ) "
				+ " ORDER BY ca.catTipoPrestamo.idCatTipoPrestamo,ca.catTipoCartera.idCatTipoCartera  ");
		// Rows come back sorted by loan type, then portfolio type, so lines of the same type pair
		// are adjacent.
		return entidades;
	}
}
