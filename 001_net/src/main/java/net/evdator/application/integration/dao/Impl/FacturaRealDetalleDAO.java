package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IFacturaRealDetalleDAO;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.FacRealDepDet;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

/**
 * Implementaci&oacute;n de m&eacute;todos de acceso a base de datos para
 * FacturaRealDetalle, see FacRealDepDet.
 * 
 * @see IFacturaRealDetalleDAO
 */
public class FacturaRealDetalleDAO extends GenericDao
		implements
			IFacturaRealDetalleDAO {

	/**
	 * Default Constructor. mapping entity
	 */
	public FacturaRealDetalleDAO() {
		super(FacRealDepDet.class.getName());
	}

	/**
	 * Busca una factura real detalle por ejemplo.
	 * 
	 * @param entity
	 *            cuerpo de la entidad.
	 * @return factura calculada.
	 */
	@Override
	public List<FacRealDepDet> findByExample(FacRealDepDet entity) {
		String sql = "";

		if (entity == null) {
			return new ArrayList<FacRealDepDet>();
		}


		// Load instance attributes for the where clause
		// private java.lang.Integer idFacturaRealDep;
		sql = "";
		if (entity.getIdFacturaRealDep() != null
				&& entity.getIdFacturaRealDep().intValue() > 0) {
			sql = sql + " AND ent.idFacturaRealDep = "
					+ entity.getIdFacturaRealDep();
		}

		// private java.util.Date fechaProceso;
		if (entity.getFechaProceso()!= null)
		{

			String fechaProcesoStr = new SimpleDateFormat("yyyy-MM-dd")
					.format(entity.getFechaProceso()).toString();

			sql = sql + " AND ent.fechaProceso = '" + fechaProcesoStr+"'";
		}

		// private java.lang.String descargada;
		if (entity.getDescargada() != null
				&& !entity.getDescargada().equals("")) {
			sql = sql + " AND ent.descargada LIKE '%"
					+ entity.getDescargada() + "%' ";
		}


		// private java.lang.Integer anio;
		if (entity.getAnio() != null && entity.getAnio().intValue() > 0) {
			sql = sql + " AND ent.anio = " + entity.getAnio();
		}

		// private java.lang.Integer quincena;
		if (entity.getQuincena() != null && entity.getQuincena().intValue() > 0) {
			sql = sql + " AND ent.quincena = " + entity.getQuincena();
		}

		// private java.lang.Double capital;
		if (entity.getCapital() != null && entity.getCapital() > 0) {
			sql = sql + " AND ent.capital = " + entity.getCapital();
		}

		// private java.lang.Double iva;
		if (entity.getIva() != null && entity.getIva() > 0) {
			sql = sql + " AND ent.iva = " + entity.getIva();
		}

		// private java.lang.Double interesCapital;
		if (entity.getInteresCapital() != null && entity.getInteresCapital() > 0) {
			sql = sql + " AND ent.interesCapital = "
					+ entity.getInteresCapital();
		}

		// private java.lang.Double interesMoratorio;
		if (entity.getInteresMoratorio() != null
				&& entity.getInteresMoratorio() > 0) {
			sql = sql + " AND ent.interesMoratorio = "
					+ entity.getInteresMoratorio();
		}

		// private java.lang.Double interesMoratorioDependencia;
		if (entity.getInteresMoratorioDependencia() != null
				&& entity.getInteresMoratorioDependencia() > 0) {
			sql = sql + " AND ent.interesMoratorioDependencia = "
					+ entity.getInteresMoratorioDependencia();
		}

		// private java.lang.Double interesOriginal;
		if (entity.getInteresOriginal() != null
				&& entity.getInteresOriginal() > 0) {
			sql = sql + " AND ent.interesOriginal = "
					+ entity.getInteresOriginal();
		}

		// private java.lang.Double saldoRetenedor;
		if (entity.getSaldoRetenedor() != null
				&& entity.getSaldoRetenedor() > 0) {
			sql = sql + " AND ent.saldoRetenedor = "
					+ entity.getSaldoRetenedor();
		}

		// private java.lang.Integer numCreditos;
		if (entity.getNumCreditos() != null
				&& entity.getNumCreditos().intValue() > 0) {
			sql = sql + " AND ent.numCreditos = " + entity.getNumCreditos();
		}

		// private java.lang.Integer numCreditosSaldan;
		if (entity.getNumCreditosSaldan() != null
				&& entity.getNumCreditosSaldan().intValue() > 0) {
			sql = sql + " AND ent.numCreditosSaldan = "
					+ entity.getNumCreditosSaldan();
		}

		// private java.lang.Integer numCreditosInician;
		if (entity.getNumCreditosInician() != null
				&& entity.getNumCreditosInician().intValue() > 0) {
			sql = sql + " AND ent.numCreditosInician = "
					+ entity.getNumCreditosInician();
		}

		// private java.lang.Integer numCreditosVigentes;
		if (entity.getNumCreditosVigentes() != null
				&& entity.getNumCreditosVigentes().intValue() > 0) {
			sql = sql + " AND ent.numCreditosVigentes = "
					+ entity.getNumCreditosVigentes();
		}

		// private CatPagaduria catPagaduria;
		if (entity.getCatPagaduria() != null
				&& entity.getCatPagaduria().getId() != null) {
			if (entity.getCatPagaduria().getId().getIdCatPagaduria() != null) {
				sql = sql
						+ " AND ent.catPagaduria.id.idCatPagaduria = "
						+ entity.getCatPagaduria().getId().getIdCatPagaduria();
			}
			if (entity.getCatPagaduria().getId().getIdCatRamo() != null) {
				sql = sql
						+ " AND ent.catPagaduria.id.idCatRamo = "
						+ entity.getCatPagaduria().getId().getIdCatRamo();
			}
		}

		// Add instance attributes for the left join fetch for indepent tables
		String condiciones = "left join fetch ent.catPagaduria entidadcatPagaduria  ";
		// Aumentar la query con closes where conditions
		condiciones = condiciones
				+ " WHERE entidadcatPagaduria.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria ";

		condiciones = condiciones
				+ " AND entidadcatPagaduria.id.idCatRamo = ent.catPagaduria.id.idCatRamo ";

		if (sql == "") {
			sql = "Select ent From FacRealDepDet ent " + condiciones;
		} else {
			sql = "Select ent From FacRealDepDet ent  " + condiciones + sql;
		}

		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	/**
	 * Retorna todos los elementos
	 * 
	 * @return lista de elementos de tipo FacRealDepDet.
	 */
	@Override
	public List<FacRealDepDet> findAllFacRealDepDet() {
		List<FacRealDepDet> entidades = super
				.executeFindQuery("select entidad from  FacRealDepDet entidad left join fetch entidad.catPagaduria entidadcatPagaduria  "
						+ " WHERE entidadcatPagaduria.id.idCatPagaduria = entidad.catPagaduria.id.idCatPagaduria "
						+ " AND entidadcatPagaduria.id.idCatRamo = entidad.catPagaduria.id.idCatRamo ");

		return entidades;
	}

	/**
	 * Retorna el elemento que corresponde con el id proporcionado como
	 * parametro.
	 * 
	 * @return entidad
	 */
	@Override
	public FacRealDepDet findByIdFacRealDepDet(Integer id) {
		FacRealDepDet entidad = new FacRealDepDet();
		List<FacRealDepDet> entidades = super
				.executeFindQuery("select entidad from FacRealDepDet entidad left join fetch entidad.catPagaduria entidadcatPagaduria "
						+ " WHERE entidad.idFacturaRealDep = "
						+ id
						+ " AND entidadcatPagaduria.id.idCatPagaduria = entidad.catPagaduria.id.idCatPagaduria "
						+ " AND entidadcatPagaduria.id.idCatRamo = entidad.catPagaduria.id.idCatRamo ");

		// Si se encontro la entidad con ese id, se retorna.
		if (entidades.size() > 0) {
			entidad = entidades.get(0);
		}

		return entidad;
	}

	/**
	 * Actualizar entidad por idFacturaRealDep.
	 * 
	 * @param entidad
	 *            a actualizar.
	 * @return true si pudo actualizar, false en cualquier otro caso.
	 */
	@Override
	public boolean updateFacRealDepDet(FacRealDepDet entidad) {
		// indicador de resultados de la operacion
		boolean result = false;

		Date fechaProceso = entidad.getFechaProceso();
		String fechaProcesoStr = new SimpleDateFormat("yyyy-MM-dd")
				.format(fechaProceso).toString();

		String sql = "UPDATE FacRealDepDet entidad SET "
				+ " entidad.idFacturaRealDep = "
				+ entidad.getIdFacturaRealDep()
				+ " , "
				+ " entidad.catPagaduria.id.idCatPagaduria = :idCatPagaduria , entidad.catPagaduria.id.idCatRamo = :idCatRamo"
				+ " , "
				+ " entidad.fechaProceso='"
				+ fechaProcesoStr
				+ "' ,  "
				+ " entidad.descargada = '"
				+ entidad.getDescargada()
				+ "' , "
				+ " entidad.quincena = "
				+ entidad.getQuincena()
				+ " , "
				+ " entidad.anio = "
				+ entidad.getAnio()
				+ " , "
				+ " entidad.capital = "
				+ entidad.getCapital()
				+ " , "
				+ " entidad.iva = "
				+ entidad.getIva()
				+ " , "
				+ " entidad.interesCapital = "
				+ entidad.getInteresCapital()
				+ " , "
				+ " entidad.interesMoratorio = "
				+ entidad.getInteresMoratorio()
				+ " , "
				+ " entidad.interesMoratorioDependencia = "
				+ entidad.getInteresMoratorioDependencia()
				+ " , "
				+ " entidad.interesOriginal = "
				+ entidad.getInteresOriginal()
				+ " , "
				+ " entidad.saldoRetenedor = "
				+ entidad.getSaldoRetenedor()
				+ " , "
				+ " entidad.numCreditos = "
				+ entidad.getNumCreditos()
				+ " , "
				+ " entidad.numCreditosSaldan = "
				+ entidad.getNumCreditosSaldan()
				+ " , "
				+ " entidad.numCreditosInician = "
				+ entidad.getNumCreditosInician()
				+ " , "
				+ " entidad.numCreditosVigentes = "
				+ entidad.getNumCreditosVigentes()
				+ "  "
				+ " WHERE entidad.idFacturaRealDep = "
				+ entidad.getIdFacturaRealDep();

		int res = getEntityManager().createQuery(sql)
				.setParameter("idCatPagaduria", entidad.getCatPagaduria() == null ? null : entidad.getCatPagaduria().getId().getIdCatPagaduria())
				.setParameter("idCatRamo", entidad.getCatPagaduria() == null ? null : entidad.getCatPagaduria().getId().getIdCatRamo())
				.executeUpdate();

		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}


	@Override
	public void consultaFacturaDetalle(FacRealDepDet entidad) {
	}

	/*
	 * ================== | T E S O R E R I A | ==================
	 */

	/**
	 * Conciliacion de facturas para Tesoreria.
	 * 
	 * @param idCatPagaduria
	 *            identificador de pagaduria.
	 * @param quincena
	 *            quincena de la consulta.
	 * @param anio
	 *            anio de consulta.
	 * @return lista con el importe total y el numero de facturas.
	 */
	@Override
	public List<Object> conciliacionFacturaRealTesoreria(
			CatPagaduriaId idCatPagaduria, int quincena, int anio) {
		List<Object> conciliacion = new ArrayList<Object>();
		// verify empty fields
		if (idCatPagaduria.getIdCatPagaduria() == null
				|| idCatPagaduria.getIdCatPagaduria().equals("")
				|| idCatPagaduria.getIdCatRamo() == null
				|| idCatPagaduria.getIdCatRamo() == 0 || quincena == 0) {
			throw ExceptionFactory.getInstance().createException(507);
		}
		// get total
		try {
			conciliacion
					.addAll(super
							.executeFindQuery("SELECT SUM(factura.capital + factura.iva + factura.interesCapital + factura.interesMoratorio + factura.interesMoratorioDependencia + factura.interesOriginal)"
									+ "FROM FacRealDepDet factura "
									+ "WHERE factura.catPagaduria.id.idCatPagaduria='"
									+ idCatPagaduria.getIdCatPagaduria()
									+ "' "
									+ "AND factura.catPagaduria.id.idCatRamo='"
									+ idCatPagaduria.getIdCatRamo() + "' "
									+ "AND factura.quincena='" + quincena + "' "
									+ "AND factura.anio='" + anio + "'"));
			conciliacion
					.addAll(super
							.executeFindQuery("SELECT COUNT(factura)"
									+ " FROM FacRealDepDet factura "
									+ "WHERE factura.catPagaduria.id.idCatPagaduria='"
									+ idCatPagaduria.getIdCatPagaduria()
									+ "' "
									+ "AND factura.catPagaduria.id.idCatRamo='"
									+ idCatPagaduria.getIdCatRamo() + "' "
									+ "AND factura.quincena='" + quincena + "'"
									+ "AND factura.anio='" + anio + "'"));
			return conciliacion;
		} catch (Exception e) {
			// Throw a new exception if any error occurs here
			Log.info(e);
			throw ExceptionFactory.getInstance().createException(2);
		}
	}


	/**
	 * Detalle de facturas para conciliacion de tesoreria.
	 * 
	 * @param idCatPagaduria
	 *            identificador de pagaduria.
	 * @param quincena
	 *            quincena de la conciliacion.
	 * @return lista de ordenes de descuento.
	 */
	@Override
	public List<OrdenDescuento> conciliacionFacturaDetalleTesoreria(
			CatPagaduriaId idCatPagaduria, int quincena) {

		// verify empty fields
		if (idCatPagaduria.getIdCatPagaduria() == null
				|| idCatPagaduria.getIdCatPagaduria().equals("")
				|| idCatPagaduria.getIdCatRamo() == null
				|| idCatPagaduria.getIdCatRamo() == 0 || quincena == 0) {
			throw ExceptionFactory.getInstance().createException(507);
		}
		// get ordenes de descuento
		try {
			return super
					.executeFindQuery("SELECT DISTINCT descu FROM FacRealDepDet fac, OrdenDescuento descu,CreditoOtorgado cred, Derechohabiente der,CreditoSol credsol, CatTipoPrestamo tipo "
							+ "left join fetch descu.catPagaduria catpagaduria "
							+ "WHERE fac.catPagaduria.id.idCatPagaduria='"
							+ idCatPagaduria.getIdCatPagaduria()
							+ "' "
							+ "AND fac.catPagaduria.id.idCatRamo='"
							+ idCatPagaduria.getIdCatRamo()
							+ "' "
							+ "AND fac.quincena='" + quincena + "' "
							+ "AND descu.catPagaduria.id.idCatPagaduria=fac.catPagaduria.id.idCatPagaduria "
							+ "AND descu.catPagaduria.id.idCatRamo=fac.catPagaduria.id.idCatRamo "
							+ "AND descu.creditoOtorgado.idCreditoOtorgado=cred.idCreditoOtorgado "
							+ "AND cred.derechohabiente.numRenrivan=der.numRenrivan "
							+ "AND credsol.idCreditoSol=cred.creditoSol.idCreditoSol "
							+ "AND credsol.catTipoPrestamo.idCatTipoPrestamo=tipo.idCatTipoPrestamo");
		} catch (Exception e) {
			// Throw a new exception if any error occurs here
			Log.info(e);
			throw ExceptionFactory.getInstance().createException(2);
		}
	}
}
