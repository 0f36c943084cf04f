/*
 * Data access for granted credits (CreditoOtorgado), built on GenericDao: almost every method
 * assembles an HQL string from optional filters and runs it through the inherited
 * executeFindQuery, executeUpdateQuery, save or getEntityManager. Most read methods share one
 * pattern. A block of "left join fetch" clauses is followed by WHERE equalities that tie each
 * fetched alias back to its association, and then come filter fragments that each begin with " AND
 * ", so those fragments must be appended after the block that holds the WHERE. Several methods
 * reuse findByExample (fraud update, prior debts, loan lookup), and consultaPrestamosProduccion
 * reuses buscarPrestamo. No fields are declared here; the only state is whatever GenericDao holds.
 */
package net.evdator.application.integration.dao.Impl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.PrestamoFraude;
import net.evdator.application.integration.entity.Proveedor;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.PrestamoVO;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

/**
 * Home object for domain model class CreditoOtorgado.
 */
public class CreditoOtorgadoDAO extends GenericDao implements ICreditoOtorgadoDAO {

	
	/**
	 * The entity is named to GenericDao by its fully qualified class name as a plain string, so
	 * this literal has to follow the entity if it is moved or renamed.
	 */
	public CreditoOtorgadoDAO() {
		super("net.evdator.application.integration.entity.CreditoOtorgado");
	}
	
	
	/**
	 * Each populated field of the probe adds one equality. Scalar numeric fields count as
	 * populated only when non-null and greater than zero, so zero means "no filter". Association
	 * ids only need to be non-null. A null probe returns an empty list without running a query.
	 * For example, a probe with numeroPrestamo 1234.0 and tipoIva "A" builds the filter " AND
	 * ent.numeroPrestamo = 1234.0 AND ent.tipoIva = 'A'". A probe with nothing populated returns
	 * every credit that satisfies the join block.
	 */
	public List<CreditoOtorgado> findByExample(CreditoOtorgado entity) {
		System.out.println("findByExample"+(entity != null ? entity.getNumeroPrestamo() : null));
		
		String sql = "";
		if (entity == null) {
			return new ArrayList<CreditoOtorgado>();
		} else {
			sql = "";
			if ((entity.getIdCreditoOtorgado() != null)
					&& entity.getIdCreditoOtorgado() > 0) {
				sql += " AND ent.idCreditoOtorgado = "
						+ entity.getIdCreditoOtorgado();
			}
			if ((entity.getCodigoAutorizacion() != null)
					&& entity.getCodigoAutorizacion() > 0) {
				sql += " AND ent.codigoAutorizacion = "
						+ entity.getCodigoAutorizacion();
			}
			if ((entity.getImporteLiquido() != null)
					&& entity.getImporteLiquido() > 0) {
				sql += " AND ent.importeLiquido = "
						+ entity.getImporteLiquido();
			}
			if ((entity.getNumeroPrestamo() != null)
					&& entity.getNumeroPrestamo() > 0) {
				System.out.println("getNumeroPrestamo"+entity.getNumeroPrestamo());
				
				sql += " AND ent.numeroPrestamo = "
						+ entity.getNumeroPrestamo();
			}
			if ((entity.getTasaInteres() != null)
					&& entity.getTasaInteres() > 0) {
				sql += " AND ent.tasaInteres = "
						+ entity.getTasaInteres();
			}
			if ((entity.getQuincenaInicial() != null)
					&& entity.getQuincenaInicial() > 0) {
				sql += " AND ent.quincenaInicial = "
						+ entity.getQuincenaInicial();
			}
			if ((entity.getQuincenaFinal() != null)
					&& entity.getQuincenaFinal() > 0) {
				sql += " AND ent.quincenaFinal = "
						+ entity.getQuincenaFinal();
			}
			if ((entity.getAnioFinal() != null)
					&& entity.getAnioFinal() > 0) {
				sql += " AND ent.anioFinal = "
						+ entity.getAnioFinal();
			}
			if ((entity.getAnioInicial() != null)
					&& entity.getAnioInicial() > 0) {
				sql += " AND ent.anioInicial = "
						+ entity.getAnioInicial();
			}
			if ((entity.getDescuento() != null)
					&& entity.getDescuento() > 0) {
				sql += " AND ent.descuento = "
						+ entity.getDescuento();
			}
			if ((entity.getPlazo() != null)
					&& entity.getPlazo() > 0) {
				sql += " AND ent.plazo = "
						+ entity.getPlazo();
			}
			if ((entity.getCapitalOriginal() != null)
					&& entity.getCapitalOriginal() > 0) {
				sql += " AND ent.capitalOriginal = "
						+ entity.getCapitalOriginal();
			}
			if ((entity.getInteresOriginal() != null)
					&& entity.getInteresOriginal() > 0) {
				sql += " AND ent.interesOriginal = "
						+ entity.getInteresOriginal();
			}
			if ((entity.getIvaOriginal() != null)
					&& entity.getIvaOriginal() > 0) {
				sql += " AND ent.ivaOriginal = "
						+ entity.getIvaOriginal();
			}
			if ((entity.getTasaIva() != null)
					&& entity.getTasaIva() > 0) {
				sql += " AND ent.tasaIva = "
						+ entity.getTasaIva();
			}
			if ((entity.getAnioFolio() != null)
					&& entity.getAnioFolio() > 0) {
				sql += " AND ent.anioFolio = "
						+ entity.getAnioFolio();
			}
			if ((entity.getInteresDiferido() != null)
					&& entity.getInteresDiferido() > 0) {
				sql += " AND ent.interesDiferido = "
						+ entity.getInteresDiferido();
			}
			if ((entity.getPrimaGarantia() != null)
					&& entity.getPrimaGarantia() > 0) {
				sql += " AND ent.primaGarantia = "
						+ entity.getPrimaGarantia();
			}
			if ((entity.getPrimaRenovacion() != null)
					&& entity.getPrimaRenovacion() > 0) {
				sql += " AND ent.primaRenovacion = "
						+ entity.getPrimaRenovacion();
			}

			// The request id and the request's loan type are independent filters, so a probe can
			// narrow by either or both. The loan-type filter needs creditoSol, its CatTipoPrestamo
			// and that id all to be non-null.
			if ((entity.getCreditoSol() != null)
					&& (entity.getCreditoSol().getIdCreditoSol() != null)) {
				sql += " AND ent.creditoSol.idCreditoSol = "
						+ entity.getCreditoSol().getIdCreditoSol();
			}
			
			if ((entity.getCreditoSol() != null)
					&& (entity.getCreditoSol().getCatTipoPrestamo() != null)
					&& (entity.getCreditoSol().getCatTipoPrestamo()
							.getIdCatTipoPrestamo() != null)) {
				sql += " AND ent.creditoSol.catTipoPrestamo.idCatTipoPrestamo = "
						+ entity.getCreditoSol().getCatTipoPrestamo()
								.getIdCatTipoPrestamo();
			}
			
			// Only null is checked here, not "> 0". A holder number of 0 therefore still becomes a
			// filter, and consultaAdeudosAnteriores reaches this path with whatever number it is
			// given.
			if ((entity.getDerechohabiente() != null)
					&& (entity.getDerechohabiente().getNumRenrivan() != null)) {
				sql += " AND ent.derechohabiente.numRenrivan = "
						+ entity.getDerechohabiente().getNumRenrivan();
			}
			if ((entity.getCatOficina() != null)
					&& (entity.getCatOficina().getIdCatOficina() != null)) {
				sql += " AND ent.catOficina.idCatOficina = "
						+ entity.getCatOficina().getIdCatOficina();
			}
			if ((entity.getCatAfectacionP() != null)
					&& (entity.getCatAfectacionP().getIdCatAfectacionP() != null)) {
				sql += " AND ent.catAfectacionP.idCatAfectacionP = "
						+ entity.getCatAfectacionP().getIdCatAfectacionP();
			}
			if ((entity.getProveedor() != null)
					&& (entity.getProveedor().getIdProveedor() != null)) {
				sql += " AND ent.proveedor.idProveedor = "
						+ entity.getProveedor().getIdProveedor();
			}
			// Only the idCatDelegacion part of the composite key is compared; idCatEntidadFed is
			// not constrained. The null check is on getId() alone, so a null idCatDelegacion
			// inside a non-null id is concatenated as it is.
			if ((entity.getCatDelegacion() != null)
					&& (entity.getCatDelegacion().getId() != null)) {
				sql += " AND ent.catDelegacion.id.idCatDelegacion = "
						+ entity.getCatDelegacion().getId().getIdCatDelegacion();
			}
			if ((entity.getCatUnidadAdmin() != null)
					&& (entity.getCatUnidadAdmin().getIdCatUnidadAdmin() != null)) {
				sql += " AND ent.catUnidadAdmin.idCatUnidadAdmin = "
						+ entity.getCatUnidadAdmin().getIdCatUnidadAdmin();
			}
			if ((entity.getSaldo() != null)
					&& (entity.getSaldo().getIdSaldo() != null)) {
				sql += " AND ent.saldo.idSaldo = "
						+ entity.getSaldo().getIdSaldo();
			}
			// Whenever a pagaduria is set, its getId() is dereferenced without a check, so the
			// probe's CatPagaduria must carry an id object. The ramo is compared as a bare number.
			// The pagaduria code is compared as a quoted string with each single quote doubled,
			// e.g. O'B becomes 'O''B'.
			if(entity.getCatPagaduria()!=null){
				if (entity.getCatPagaduria().getId().getIdCatRamo() != null) {
					sql += " AND ent.catPagaduria.id.idCatRamo = "
							+ entity.getCatPagaduria().getId().getIdCatRamo();
				}
				if (entity.getCatPagaduria().getId().getIdCatPagaduria() != null) {
					sql += " AND ent.catPagaduria.id.idCatPagaduria" +
					"='"+ String.valueOf(entity.getCatPagaduria().getId().getIdCatPagaduria()).replace("'", "''")+"'";
				}
			}
				
			// An empty tipoIva is treated like null and adds no filter. A non-empty value is
			// quoted with single quotes doubled, as for the pagaduria code.
			if ((entity.getTipoIva() != null) && !entity.getTipoIva().equals("")) {
				sql += " AND ent.tipoIva = '"
						+ entity.getTipoIva().replace("'", "''")+"'";
			}
			// The WHERE equalities require creditoSol, its loan type, derechohabiente, oficina,
			// delegación, unidad administrativa, saldo and pagaduria all to be present, because a
			// comparison against a missing association is never true. Only catAfectacionP and
			// proveedor may be absent from a returned credit. The pagaduria is fetched under two
			// aliases, and only entidadPagaduria is constrained in the WHERE.
			String condiciones = "left join fetch ent.creditoSol entidadcreditoSol "
				+ "left join fetch entidadcreditoSol.catTipoPrestamo tipoPrestamo "
				+ "left join fetch ent.derechohabiente entidadderechohabiente "
				+ "left join fetch ent.catOficina entidadcatOficina "
				+ "left join fetch ent.catAfectacionP entidadcatAfectacionP "
				+ "left join fetch ent.proveedor entidadproveedor "
				+ "left join fetch ent.catDelegacion entidadcatDelegacion "
				+ "left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin "
				+ "left join fetch ent.catPagaduria pagaduria "
				+ "left join fetch ent.saldo entidadsaldo "
				+ "left join fetch ent.catPagaduria entidadPagaduria "
				+ " WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol "
				+ " AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
				+ " AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina "
				+ " AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion "
				+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin "
				+ " AND tipoPrestamo = ent.creditoSol.catTipoPrestamo "
				+ " AND entidadsaldo.idSaldo = ent.saldo.idSaldo "
				+ " AND ( entidadPagaduria.id.idCatRamo = ent.catPagaduria.id.idCatRamo " +
						" AND  entidadPagaduria.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria ) ";
			// The filter fragments start with " AND ", so they can only follow condiciones, which
			// already opens the WHERE clause. With no filters the query is just the select plus
			// the join block.
			if (sql == "") {				
				sql = "Select ent From CreditoOtorgado ent " + condiciones;
			} else {
				sql = "Select ent From CreditoOtorgado ent " + condiciones
						+ sql;				
			}
		}
		System.out.println("Ejecutando query   "+sql);
		return super.executeFindQuery(sql);
	}

	/**
	 * Returns every credit that has creditoSol, derechohabiente, oficina, delegación, unidad
	 * administrativa and saldo, with those associations fetched eagerly. Unlike findByExample,
	 * pagaduria and loan type are neither fetched nor required here.
	 */
	public List<CreditoOtorgado> findAllCreditoOtorgado() {
		List<CreditoOtorgado> entidades = super
				.executeFindQuery("select ent from  CreditoOtorgado ent "
						+ "left join fetch ent.creditoSol entidadcreditoSol "
						+ "left join fetch ent.derechohabiente entidadderechohabiente "
						+ "left join fetch ent.catOficina entidadcatOficina "
						+ "left join fetch ent.catAfectacionP entidadcatAfectacionP "
						+ "left join fetch ent.proveedor entidadproveedor "
						+ "left join fetch ent.catDelegacion entidadcatDelegacion "
						+ "left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin "
						+ "left join fetch ent.saldo entidadsaldo "
						+ " WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol "
						+ " AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
						+ " AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina "
						+ " AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion "
						+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin "
						+ " AND entidadsaldo.idSaldo = ent.saldo.idSaldo "

				);
		return entidades;
	}

	/**
	 * The id is concatenated into the query. This query additionally requires the pagaduria and
	 * its CatRamo to be present, since both are tied back in the WHERE.
	 */
	public CreditoOtorgado findByIdCreditoOtorgado(Integer id) {
		CreditoOtorgado entidad = new CreditoOtorgado();
		List<CreditoOtorgado> entidades = super
				.executeFindQuery("select ent from CreditoOtorgado ent "
						+ "left join fetch ent.creditoSol entidadcreditoSol "
						+ "left join fetch ent.derechohabiente entidadderechohabiente "
						+ "left join fetch ent.catOficina entidadcatOficina "
						+ "left join fetch ent.catAfectacionP entidadcatAfectacionP "
						+ "left join fetch ent.proveedor entidadproveedor "
						+ "left join fetch ent.catDelegacion entidadcatDelegacion "
						+ "left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin "
						+ "left join fetch ent.saldo entidadsaldo "
						+ "left join fetch ent.catPagaduria entidadcatPagaduria "
						+ "left join fetch entidadcatPagaduria.catRamo entidadcatRamo "
						+ " WHERE ent.idCreditoOtorgado = "
						+ id
						+ " AND entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol "
						+ " AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
						+ " AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina "
						+ " AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion "
						+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin "
						+ " AND entidadsaldo.idSaldo = ent.saldo.idSaldo "
						+ " AND entidadcatPagaduria.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria "
						+ " AND entidadcatPagaduria.id.idCatRamo = ent.catPagaduria.id.idCatRamo "						
						+ " AND entidadcatRamo.idCatRamo = ent.catPagaduria.catRamo.idCatRamo ");
		
		// When nothing matches, the freshly constructed empty CreditoOtorgado is returned rather
		// than null. Callers must therefore test its id, unlike consultaDatosPrestamo, which
		// returns null when not found. When rows exist, only the first is used.
		if (entidades.size() > 0) {
			entidad = entidades.get(0);
		}
		return entidad;

	}

	/**
	 * Bulk JPQL update that rewrites every listed column of the row whose idCreditoOtorgado equals
	 * entidad's id, including columns whose new value is null. The same id parameter appears in
	 * SET and WHERE, so the key keeps its value. The delegation is written through its two
	 * composite-key parts rather than as an entity reference. As a bulk update it runs directly
	 * against the database and does not refresh CreditoOtorgado instances already managed by the
	 * entity manager.
	 */
	public boolean updateCreditoOtorgado(CreditoOtorgado entidad) {
		boolean result = false;
		try {
			int res = super.getEntityManager().createQuery("UPDATE CreditoOtorgado entidad "
					+ "SET  entidad.idCreditoOtorgado = "
					+ ":idCreditoOtorgado"
					+ " , "
					+ " entidad.creditoSol = "
					+ ":creditoSol"
					+ " , "
					+ " entidad.derechohabiente = "
					+ ":derechohabiente"					
					+ " , "
					+ " entidad.catOficina = "
					+ ":catOficina"
					+ " , "
					+ " entidad.catAfectacionP = "
					+ ":catAfectacionP"
					+ " , "
					+ " entidad.proveedor = "
					+ ":proveedor"
					+ " , "
					+ " entidad.catDelegacion.id.idCatDelegacion = "
					+ ":idCatDelegacion"
					+ " , "
					+ " entidad.catDelegacion.id.idCatEntidadFed = "
					+ ":idCatEntidadFed"
					+ " , "
					+ " entidad.catUnidadAdmin = "
					+ ":catUnidadAdmin"
					+ " , "
					+ " entidad.saldo = "
					+ ":saldo"
					+ " , "					
					+ " entidad.codigoAutorizacion = "
					+ ":codigoAutorizacion"
					+ " , "					
					+ " entidad.fechaOtorgamiento = "
					+ ":fechaOtorgamiento"
					+ " ,  "
					+ " entidad.importeLiquido = "
					+ ":importeLiquido"
					+ " , "
					+ " entidad.numeroPrestamo = "
					+ ":numeroPrestamo"
					+ " , "
					+ " entidad.tasaInteres = "
					+ ":tasaInteres"
					+ " , "
					+ " entidad.quincenaInicial = "
					+ ":quincenaInicial"
					+ " , "
					+ " entidad.quincenaFinal = "
					+ ":quincenaFinal"					
					+ " , "
					+ " entidad.anioFinal = "
					+ ":anioFinal"
					+ " , "
					+ " entidad.anioInicial = "
					+ ":anioInicial"
					+ " , "
					+ " entidad.descuento = "
					+ ":descuento"				
					+ " , "
					+ " entidad.plazo = "
					+ ":plazo"
					+ " , "
					+ " entidad.capitalOriginal = "
					+ ":capitalOriginal"
					+ " , "
					+ " entidad.interesOriginal = "
					+ ":interesOriginal"
					+ " , "
					+ " entidad.ivaOriginal = "
					+ ":ivaOriginal"
					+ " , "
					+ " entidad.tasaIva = "
					+ ":tasaIva"
					+ " , "
					+ " entidad.anioFolio = "
					+ ":anioFolio"
					+ " , "
					+ " entidad.tipoIva = "
					+ ":tipoIva"
					+ " , "
					+ " entidad.interesDiferido = "
					+ ":interesDiferido"
					+ " , "
					+ " entidad.primaGarantia = "
					+ ":primaGarantia"
					+ " , "
					+ " entidad.primaRenovacion = "
					+ ":primaRenovacion"
					+ "  "
					+ " WHERE entidad.idCreditoOtorgado = "
					+ ":idCreditoOtorgado")
					.setParameter("idCreditoOtorgado", entidad.getIdCreditoOtorgado())
					.setParameter("creditoSol", entidad.getCreditoSol())
					.setParameter("derechohabiente", entidad.getDerechohabiente())
					.setParameter("catOficina", entidad.getCatOficina())
					.setParameter("catAfectacionP", entidad.getCatAfectacionP())
					.setParameter("proveedor", entidad.getProveedor())
					.setParameter("idCatDelegacion", entidad.getCatDelegacion().getId().getIdCatDelegacion())
					.setParameter("idCatEntidadFed", entidad.getCatDelegacion().getId().getIdCatEntidadFed())
					.setParameter("catUnidadAdmin", entidad.getCatUnidadAdmin())
					.setParameter("saldo", entidad.getSaldo())
					.setParameter("codigoAutorizacion", entidad.getCodigoAutorizacion())
					.setParameter("fechaOtorgamiento", entidad.getFechaOtorgamiento())
					.setParameter("importeLiquido", entidad.getImporteLiquido())
					.setParameter("numeroPrestamo", entidad.getNumeroPrestamo())
					.setParameter("tasaInteres", entidad.getTasaInteres())
					.setParameter("quincenaInicial", entidad.getQuincenaInicial())
					.setParameter("quincenaFinal", entidad.getQuincenaFinal())
					.setParameter("anioFinal", entidad.getAnioFinal())
					.setParameter("anioInicial", entidad.getAnioInicial())
					.setParameter("descuento", entidad.getDescuento())
					.setParameter("plazo", entidad.getPlazo())
					.setParameter("capitalOriginal", entidad.getCapitalOriginal())
					.setParameter("interesOriginal", entidad.getInteresOriginal())
					.setParameter("ivaOriginal", entidad.getIvaOriginal())
					.setParameter("tasaIva", entidad.getTasaIva())
					.setParameter("anioFolio", entidad.getAnioFolio())
					.setParameter("tipoIva", entidad.getTipoIva())
					.setParameter("interesDiferido", entidad.getInteresDiferido())
					.setParameter("primaGarantia", entidad.getPrimaGarantia())
					.setParameter("primaRenovacion", entidad.getPrimaRenovacion())
					.executeUpdate();

			// Exactly one affected row counts as success. Zero rows means the id did not exist.
			// Any exception while binding or executing, such as a null catDelegacion or a null
			// delegation id, is printed and also yields false.
			if (res == 1) {
				result = true;
			} else {
				result = false;
			}
			return result;
		} catch (Exception e) {
			 System.out.println(e);
			return false;
		}
	}

	
	/**
	 * Moves a credit to another office, delegation number and administrative unit without touching
	 * any other column, not even idCatEntidadFed. The values are concatenated into the statement,
	 * so catOficina, catDelegacion with its id, and catUnidadAdmin must be non-null. A null one
	 * throws while the string is built and is caught as false.
	 */
	public boolean updateCreditoOtorgadoDelegacion(CreditoOtorgado entidad) {
		boolean result = false;
		
		try {
			int res = super.executeUpdateQuery("UPDATE CreditoOtorgado entidad "
					+ "SET  entidad.catOficina.idCatOficina = "
					+ entidad.getCatOficina().getIdCatOficina()
					+ " , "
					+ " entidad.catDelegacion.id.idCatDelegacion = "
					+ entidad.getCatDelegacion().getId().getIdCatDelegacion()
					+ " , "
					+ " entidad.catUnidadAdmin.idCatUnidadAdmin = "
					+ entidad.getCatUnidadAdmin().getIdCatUnidadAdmin()
					+ "  "
					+ " WHERE entidad.idCreditoOtorgado = "
					+ entidad.getIdCreditoOtorgado());

			// True only when exactly one credit had that idCreditoOtorgado.
			if (res == 1) {
				result = true;
			} else {
				result = false;
			}
			return result;
		} catch (Exception e) {
			 System.out.println(e);
			return false;
		}
	}

/**
 * Metodo: actualizaPrestamoFraudulento
 * @param numPrestamo
 * @param numCuentaRenrivan
 * @return boolean
 */

public boolean actualizaPrestamoFraudulento(double numPrestamo, double numCuentaRenrivan){
	// Reassigns a loan to a new holder number and records the change. The credit is found by loan
	// number through findByExample, and its current holder number and id are remembered. A bulk
	// update then points the credit at the new holder. A new CuentaRenrivan holding the new number
	// as text is saved, followed by a PrestamoFraude that links the credit id, that account and
	// the previous holder number. The account is saved before the fraud record because the fraud
	// record refers to it.
	CreditoOtorgado credito = new CreditoOtorgado();
	PrestamoFraude fraude = new PrestamoFraude();
	CuentaRenrivan cuenta =new CuentaRenrivan();
	// Both stay 0 if findByExample finds nothing. In that case the update matches no row, but the
	// account and the fraud record are still saved with credit id 0 and previous holder 0.
	int renrivan=0;
	int idCreditoOtorgado = 0;
try{
	credito.setNumeroPrestamo(numPrestamo);
	// If several credits share the number, the values of the last one returned are kept.
	for(CreditoOtorgado numI:this.findByExample(credito)){
		renrivan = numI.getDerechohabiente().getNumRenrivan();
		idCreditoOtorgado = numI.getIdCreditoOtorgado();
	}
	// The new holder number is truncated to int before it is written as a quoted literal. For
	// example, 54321.0 is written as '54321', and a fractional 54321.9 would also become '54321'.
	// The WHERE uses the double's own text, e.g. 1234.0.
	super.executeUpdateQuery("UPDATE CreditoOtorgado ent " +
			"SET ent.derechohabiente.numRenrivan ='"+(int) numCuentaRenrivan+"' " +
			"WHERE ent.numeroPrestamo="+ numPrestamo);

	// The probe object is reused as the fraud record's credit reference. It carries only the
	// numeroPrestamo set earlier and the id found in the loop; it is not a loaded entity.
	credito.setIdCreditoOtorgado(idCreditoOtorgado);
	cuenta.setIdCuentaRenrivan(0);
	// The account number is stored as the truncated integer's decimal text, e.g. "54321", so it
	// matches the value just written to the credit.
	cuenta.setNumCuentaRenrivan(String.valueOf((int) numCuentaRenrivan));
	super.save(cuenta);

	fraude.setIdPrestamoFraude(0);
	fraude.setCreditoOtorgado(credito);
	fraude.setCuentaRenrivan(cuenta);	
	fraude.setNumRenrivanAnterior(renrivan);
	System.out.println("\nGuardando entidad"+fraude);
	super.save(fraude);
	return true;
}catch(Exception e){
	e.printStackTrace();
	return false;
}
}


/**
 * Metodo: bloquearPrestamo
 * Bloquea un prestamo.
 * @param entidad
 * @return boolean
 */

public boolean bloquearPrestamo(CreditoOtorgado entidad) {
	// Sets the blocked flag 'S' on every CreditoSol of the holder whose number is read from
	// entidad.creditoSol.derechohabiente, not only on the request behind this credit. It returns
	// true however many rows were affected, including none. A missing creditoSol or
	// derechohabiente throws inside the try, which yields false.
	String bloqueado = "S";
	try {		
		System.out.println("Bloqueado: "+bloqueado+" nP: "+entidad.getCreditoSol().getDerechohabiente().getNumRenrivan());
		super.executeUpdateQuery("UPDATE CreditoSol ent " +
				"SET ent.bloqueado ='"+bloqueado+"' " +
				"WHERE ent.derechohabiente.numRenrivan='"+entidad.getCreditoSol().getDerechohabiente().getNumRenrivan()+"'");		
		return true;
	} catch (Exception e) {
		System.out.println(e);
		return false;
	}

}


	/**
	 * True only when the count of this holder's credits whose request has the given loan type
	 * equals cantidad exactly. For example, cantidad 1 with two matching credits gives false, and
	 * cantidad 0 with no matches gives true. The double holder number is concatenated as text such
	 * as 12345.0. Any exception while running the query yields false.
	 */
	public boolean busquedaTipoPrestamo(double numRENRIVAN,int tipo_prestamo,int cantidad){
		int i=0;
		String sql = "SELECT ent FROM CreditoOtorgado ent, CreditoSol credito " +
		"left join fetch ent.creditoSol entidadcreditoSol " +
		"left join fetch ent.derechohabiente entidadderechohabiente " +
		"left join fetch ent.catOficina entidadcatOficina " +
		"left join fetch ent.catAfectacionP entidadcatAfectacionP " +
		"left join fetch ent.proveedor entidadproveedor " +
		"left join fetch ent.catDelegacion entidadcatDelegacion " +
		"left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin " +
		"left join fetch ent.saldo entidadsaldo " +
		"  WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol " +
		" AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan " +
		" AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina " +
		" AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion " +
		" AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin " +
		" AND entidadsaldo.idSaldo = ent.saldo.idSaldo " +
		" AND credito.catTipoPrestamo.idCatTipoPrestamo = "+tipo_prestamo+"" +
		" AND ent.derechohabiente.numRenrivan = "+numRENRIVAN +
		" AND credito.derechohabiente.numRenrivan ="+numRENRIVAN +
		" AND credito.idCreditoSol = ent.creditoSol.idCreditoSol";
	try {
		List<CreditoOtorgado> entidades = super.executeFindQuery(sql);		
		// The loop only counts rows; the result is the list size.
		for(CreditoOtorgado tipos:entidades){
			i++;
		}
		if(i == cantidad)
			return true;
		else
			return false; 
	} catch (Exception e) {
		System.out.println(e);
		return false;
	}
}

/**
 * Counts rows for the holder's credits whose request type is 11 or 18 and whose authorization code
 * is neither 10 nor 87, or is null. Because each credit is joined to its EstatusPrestamo rows
 * without DISTINCT, a credit contributes one row per status record it has, and credits with no
 * status record contribute none. There is no try block, so query errors reach the caller.
 */
public int consultaPrestamosEspeciales(int numRENRIVAN){
	int i=0;
	String sql = "SELECT ent  FROM CreditoOtorgado ent, EstatusPrestamo est, CreditoSol sol  " +
	"where ent.idCreditoOtorgado = est.creditoOtorgado.idCreditoOtorgado " +
	" and ent.creditoSol.idCreditoSol = sol.idCreditoSol " +
	" and ((ent.codigoAutorizacion <> 10 AND ent.codigoAutorizacion <> 87) OR ent.codigoAutorizacion is null) "+
	" and (sol.catTipoPrestamo.idCatTipoPrestamo = 11 OR sol.catTipoPrestamo.idCatTipoPrestamo = 18)"+
	" and sol.derechohabiente.numRenrivan = "+numRENRIVAN;
	System.out.println(" <--- consultaPrestamosEspeciales sql ---> \n"+sql);
	List<CreditoOtorgado> entidades = super.executeFindQuery(sql);	
	return entidades.size();
}

/**
 * The maximum loan number for the folio year is computed by the database and read from the first
 * element of the single-row result. BigDecimal is built from the double's exact binary value: a
 * whole number such as 2045.0 becomes exactly 2045, while a fractional value would carry its full
 * binary expansion.
 */
public BigDecimal busquedaUltimoNumeroPrestamoOtorgamiento(Integer anioBusqueda) {
	Double ultimoNumeroPrestamo = 0.0;
	List<Double> prestamos = new ArrayList<Double>();
	String queryProc = "select max(ent.numeroPrestamo) from  CreditoOtorgado ent "
			+ " WHERE ent.anioFolio = "+ anioBusqueda;
	List<Double> entidades = super.executeFindQuery(queryProc);
	ultimoNumeroPrestamo=entidades.get(0);
	BigDecimal ultimoNumeroPrestamo2 = new BigDecimal(ultimoNumeroPrestamo.doubleValue());	
	System.out.println(ultimoNumeroPrestamo);
	return ultimoNumeroPrestamo2;
}

/**
 * Metodo: busquedaUltimoNumeroPrestamo
 * @return double
 */
public double busquedaUltimoNumeroPrestamo(Integer anioBusqueda) {
	// Produces the same maximum as the method above but computes it in memory. It loads every
	// credit of the year that passes the join-block requirements, so credits lacking, for example,
	// a saldo are left out of the comparison. No credits makes Collections.max throw
	// NoSuchElementException, which is caught and returns 0. The query itself runs before the try,
	// so its failures reach the caller.
	double ultimoNumeroPrestamo = 0;
	List<Double> prestamos = new ArrayList<Double>();
	String queryProc = "select ent from  CreditoOtorgado ent "
			+ "left join fetch ent.creditoSol entidadcreditoSol "
			+ "left join fetch ent.derechohabiente entidadderechohabiente "
			+ "left join fetch ent.catOficina entidadcatOficina "
			+ "left join fetch ent.catAfectacionP entidadcatAfectacionP "
			+ "left join fetch ent.proveedor entidadproveedor "
			+ "left join fetch ent.catDelegacion entidadcatDelegacion "
			+ "left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin "
			+ "left join fetch ent.saldo entidadsaldo "
			+ " WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol "
			+ " AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
			+ " AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina "
			+ " AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion "
			+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin "
			+ " AND entidadsaldo.idSaldo = ent.saldo.idSaldo "
			+ " and ent.anioFolio = "+ anioBusqueda;
	
	List<CreditoOtorgado> entidades = super.executeFindQuery(queryProc);
	try {
		for (CreditoOtorgado credito : entidades) {
			prestamos.add(credito.getNumeroPrestamo());
		}
		ultimoNumeroPrestamo = Collections.max(prestamos);
		return ultimoNumeroPrestamo;
	} catch (Exception e) {
		
		System.out.println(e);
		return 0;
	}

}


	/**
	 * Metodo para actualizar las claves de delegacion e oficina al cambiar de delegacion.
	 * @param listaCreditos
	 * @param claveOficina
	 * @param claveDelegacion
	 * @param unidadAdmin
	 * @param entidadFederativa
	 * @return boolean
	 */
public boolean cambioDelegacion(List<CreditoOtorgado> listaCreditos,short claveOficina,int claveDelegacion, int unidadAdmin,
		String entidadFederativa) {
	// Issues one bulk update per credit, keyed by its id, writing office, delegation number, unit
	// and federal entity as quoted literals (e.g. claveOficina 12 becomes '12', and a quote in
	// entidadFederativa is doubled). An empty list returns true without any update. The first
	// exception stops the loop and returns false; credits processed before it have already been
	// sent to the database.
	try {		
		for (CreditoOtorgado credito : listaCreditos){			
		super.executeUpdateQuery("UPDATE CreditoOtorgado ent " +
				"SET ent.catOficina.idCatOficina ='"+claveOficina+"' , "+
				"ent.catDelegacion.id.idCatDelegacion ='"+claveDelegacion+"' , "+
				"ent.catUnidadAdmin.idCatUnidadAdmin ='"+unidadAdmin+"' , "+
				"ent.catDelegacion.id.idCatEntidadFed ='"+(entidadFederativa != null ? entidadFederativa.replace("'", "''") : null)+"' "+
				"WHERE ent.idCreditoOtorgado="+credito.getIdCreditoOtorgado());}		
		
		return true;
	} catch (Exception e) {
		e.printStackTrace();
		return false;
	}

}

/**
 * Sums importeLiquido over the holder's credits returned by findByExample, so only credits that
 * have every required association are counted. For example, amounts 1500.0 and 250.5 give 1750.5.
 * The holder number is applied even when it is 0, because that filter only checks for null. Any
 * exception discards the running total and returns 0.0; this includes a null importeLiquido, which
 * fails when it is unboxed.
 */
public double consultaAdeudosAnteriores(int numRENRIVAN) {		
		CreditoOtorgado credito=new CreditoOtorgado();		
		Derechohabiente numI = new Derechohabiente();
		double monto = 0;
	try {		
		numI.setNumRenrivan(numRENRIVAN);
		credito.setDerechohabiente(numI);
		for(CreditoOtorgado montos:this.findByExample(credito)){			
			monto += montos.getImporteLiquido();					
		}		
		return monto;
	} catch (Exception e) {
		System.out.println(e);
		return 0.0;
	}
}


/**
 * Returns the first credit with that loan number, or null when none exists. The number must be
 * positive: findByExample ignores values of zero or less, and the first credit of the unfiltered
 * query would then be returned.
 */
public CreditoOtorgado consultaDatosPrestamo(double numeroPrestamo) {	
	CreditoOtorgado credito = new CreditoOtorgado(); 
	credito.setNumeroPrestamo(numeroPrestamo);
	List<CreditoOtorgado> creditos = this.findByExample(credito);
	if(creditos!=null && creditos.size()>0){
		credito = creditos.get(0);	
	}else{
		credito = null;
	}
return credito;

}

	
	/**
	 * The check runs before the try, so the ExceptionFactory exception for code 3035 reaches the
	 * caller instead of becoming false. Only loans of type Constants.TIPO_ADICIONALES may be saved
	 * without a catAfectacionP. creditoSol and its CatTipoPrestamo must be non-null for the check
	 * to run. Failures inside save are logged and return false.
	 */
	public boolean guardarPrestamoOtorgado(CreditoOtorgado prestamo) {
		if (prestamo.getCreditoSol().getCatTipoPrestamo()
				.getIdCatTipoPrestamo() != Constants.TIPO_ADICIONALES
				&& (prestamo.getCatAfectacionP() == null)) {
			throw ExceptionFactory.getInstance().createException(3035);
		}
		try {
			super.save(prestamo);
		return true;

	} catch (Exception e) {
		Log.info(e);
		return false;
	}
	}


	/**
	 * Metodo que realiza la busqueda de prestamos segun los filtros recibidos.
	 * @return lista de los creditos encontrados
	 */
	public List<CreditoOtorgado> buscarPrestamo(Integer enti, Integer delegacion, Integer oficina, Double numPrestamo, String rfc, Integer numRenrivan,
			String curp, Integer estatus, Integer estatusAlterno, Date fechaIniOtorgamiento, Date fechaFinOtorgamiento, Integer formaPago) {
		// Search screen query. Each argument that is null, zero or negative (or empty, for text)
		// is left out. The remaining arguments become " AND ..." fragments that are appended after
		// the join block. The status and alternate-status filters also add their entity to the
		// FROM list and a latest-record condition to the join block, so the same test decides all
		// three places and they must change together.
		String condiciones = "";
		String sql = "";		


			sql = "";
			// The federal-entity filter goes through the delegation's CatEntidadFed. A value of 0
			// is turned into the string "0" and skipped, so both null and 0 mean every entity.
			if (enti != null){
				String entidad = enti.toString();
				if (!entidad.equals("") && !entidad.equals("0")){
					sql += " AND ent.catDelegacion.catEntidadFed.idCatEntidadFed = " + entidad ;
				}}
			if ((delegacion != null) && delegacion > 0) {
				sql += " AND ent.catDelegacion.id.idCatDelegacion = "+ delegacion;
			}
			if ((oficina != null) && oficina > 0) {
				sql += " AND ent.catOficina.idCatOficina = "+ oficina;
			}
			if ((numPrestamo != null) && numPrestamo > 0) {
				sql += " AND ent.numeroPrestamo = " + numPrestamo;}
			if ((rfc != null) && !rfc.equals("")) {
				sql += " AND ent.derechohabiente.rfc = '"+ rfc.replace("'", "''")+"'";
			}
			Log.info("*NUMISSSTE*"+numRenrivan);
			if ((numRenrivan != null) && numRenrivan > 0) {sql += " AND ent.derechohabiente.numRenrivan = "+ numRenrivan;
			}
			if ((curp != null) && !curp.equals("")) {sql += " AND ent.derechohabiente.curp = '"+ curp.replace("'", "''") +"'";}
			// The alias est refers to an EstatusPrestamo that is only in the FROM list when
			// estatus > 0. estAlt likewise depends on estatusAlterno > 0. Adding one of these
			// fragments under any other condition would reference an undeclared alias.
			if ((estatus != null) && estatus > 0) {sql += " AND est.catEstatusPres.idEstatusPres = "+ estatus;}
			if ((estatusAlterno != null) && estatusAlterno > 0) {sql += " AND estAlt.catEstatusPres.idEstatusPres = "+ estatusAlterno;}
			if ((formaPago != null) && formaPago > 0) {
				sql += " AND ent.creditoSol.catFormaPago.idCatFormaPago = "+ formaPago;
			}
			
			// Both dates are needed; one alone is ignored. Each date is cut down to its yyyy-MM-dd
			// day text, so the time of day is dropped before the inclusive BETWEEN comparison.
			if ((fechaIniOtorgamiento != null) && (fechaFinOtorgamiento != null)){
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String fechaIni = sdf.format(fechaIniOtorgamiento).toString();
				String fechaFin = sdf.format(fechaFinOtorgamiento).toString();
				sql += " AND ent.fechaOtorgamiento BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'";
			}
			
			// Besides the usual block, this join block fetches the request's loan type,
			// appointment and payment form. Only the loan type is tied back in the WHERE, so
			// credits whose request lacks an appointment or a payment form are still returned.
			condiciones = "left join fetch ent.creditoSol entidadcreditoSol "
				
					+ "left join fetch entidadcreditoSol.catTipoPrestamo tipoPrestamo "
					+ "left join fetch entidadcreditoSol.catNombramiento catNombramiento "
					+ "left join fetch entidadcreditoSol.catFormaPago catFormaPago "
					
					+ "left join fetch ent.derechohabiente entidadderechohabiente "
					+ "left join fetch ent.catOficina entidadcatOficina "
					+ "left join fetch ent.catAfectacionP entidadcatAfectacionP "
					+ "left join fetch ent.proveedor entidadproveedor "
					+ "left join fetch ent.catDelegacion entidadcatDelegacion "
					+ "left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin "
					+ "left join fetch ent.catPagaduria pagaduria "
					+ "left join fetch ent.saldo entidadsaldo "
					+ "left join fetch ent.catPagaduria entidadPagaduria "
					+ " WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol "
					+ " AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
					+ " AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina "
					+ " AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion "
					+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin "
					+ " AND tipoPrestamo = ent.creditoSol.catTipoPrestamo "
					+ "AND entidadsaldo.idSaldo = ent.saldo.idSaldo "
					
					+ " AND ( entidadPagaduria.id.idCatRamo = ent.catPagaduria.id.idCatRamo " +
							" AND  entidadPagaduria.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria ) ";
		
			// The status filter compares the credit's latest EstatusPrestamo, chosen by highest
			// idEstatusPrestamo rather than by date. Credits that had the requested status only in
			// the past do not match.
			if ((estatus != null) && estatus > 0){
				condiciones+=" AND est.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado  ";
				condiciones+=" AND est.idEstatusPrestamo = (select MAX (idEstatusPrestamo) from EstatusPrestamo estatus WHERE estatus.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado)  ";				
			}
			
			// The alternate status works the same way, using the EstatusAltCred row with the
			// highest idEstatusAltCred for the credit.
			if ((estatusAlterno != null) && estatusAlterno > 0){
				condiciones+=" AND estAlt.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado  ";
				condiciones+=" AND estAlt.idEstatusAltCred = (select MAX (idEstatusAltCred) from EstatusAltCred estatalt WHERE estatalt.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado )  ";				
			}
			
			if (sql == "") {
				String sqlP ="Select distinct ent From CreditoOtorgado ent ";
				if ((estatus != null) && estatus > 0){sql = sqlP+" ,EstatusPrestamo est ";}
				if ((estatusAlterno != null) && estatusAlterno > 0){sql = sqlP+" , EstatusAltCred estAlt ";}
				sql = sqlP+condiciones;				
			} else {
				// The extra FROM entities are joined only through the latest-record conditions.
				// DISTINCT keeps each credit once in the result.
				String sqlP ="Select distinct ent From CreditoOtorgado ent ";
				if ((estatus != null) && estatus > 0){sqlP +=" ,EstatusPrestamo est ";}
				if ((estatusAlterno != null) && estatusAlterno > 0){sqlP +=" , EstatusAltCred estAlt ";}
				sql = sqlP+condiciones + sql;	
								
			}
			
		
	System.out.println("Ejecutando query   "+sql);
	return super.executeFindQuery(sql);
		
	}
	
	/**
	 * Metodo: consultaPrestamosProduccion
	 * @param numPrestamo
	 * @param numRenrivan
	 * @param rfc
	 * @param curp
	 * @param nombre
	 * @return lista de los creditos del derechohabiente
	 */
	
	public List<CreditoOtorgado> consultaPrestamosProduccion(int numPrestamo, int numRenrivan, String rfc, 
			String curp, String nombre){
		
		// The int loan number is widened to double. A 0 number or holder, or an empty rfc or curp,
		// drops that filter in buscarPrestamo, so an all-empty call returns every credit that
		// passes the join block.
		return buscarPrestamo(null, null, null,(double)numPrestamo, rfc, numRenrivan, curp, null, null, null, null, null);
		}
	
	
	/**Metodo: buscarNumPrestamo   *
	 * @param numPrestamo
	 * @return entero con el indice.
	 */

	public int buscaNumPrestamo(double numPrestamo){			
		List<Integer> creditos = new ArrayList<Integer>();
		// Looks up the id of the first credit with that loan number. The double is concatenated
		// inside quotes, e.g. 1234.0 becomes '1234.0'. With no match, get(0) throws
		// IndexOutOfBoundsException, which is caught, so 0 means "not found" as well as "query
		// failed".
		String sql="SELECT credito.idCreditoOtorgado " +
				"FROM CreditoOtorgado credito " +
				"WHERE credito.numeroPrestamo ='"+numPrestamo+"'";		
		try{

			creditos = super.executeFindQuery(sql);
			return creditos.get(0);

		} catch (Exception e) {
			System.out.println(e);
			return 0;
		}		

	}


	/**
	 * Metodo: buscarVigentesRamoPagaduria
	 * @param ramoPagaduria
	 * @param fechaInicio
	 * @param fechaFin
	 * @return List<CreditoOtorgado>
	 */

	public List<CreditoOtorgado> buscarVigentesRamoPagaduria(CatPagaduriaId ramoPagaduria, Date fechaInicio, 
			Date fechaFin){				
		
		// Returns the credits of one ramo/pagaduria granted strictly after fechaInicio and
		// strictly before fechaFin, compared as yyyy-MM-dd day texts, oldest first. Both key parts
		// are quoted with single quotes doubled. The dates are formatted before the try, so null
		// dates or a null key throw to the caller. Only query failures return null.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String fechaInicioStr = sdf.format(fechaInicio).toString();
		String fechaFinStr = sdf.format(fechaFin).toString();									
		String sql ="SELECT credito " +
				"FROM CreditoOtorgado credito " +					
				"  WHERE (credito.catPagaduria.id.idCatPagaduria = '"+String.valueOf(ramoPagaduria.getIdCatPagaduria()).replace("'", "''") +
				"'AND credito.catPagaduria.id.idCatRamo = '"+String.valueOf(ramoPagaduria.getIdCatRamo()).replace("'", "''")+"')" +
				" AND (credito.fechaOtorgamiento >'"+fechaInicioStr+"'AND credito.fechaOtorgamiento < "+
				"'"+fechaFinStr+"' )" +				
				"ORDER BY credito.fechaOtorgamiento ASC" ;	
			
		try{		
			return super.executeFindQuery(sql);						
		} catch (Exception e) {
			System.out.println(e);
			return null;
		}
		
	}		


	/**
	 * Metodo que realiza la consulta de los creditos segun las fechas y el estatus
	 * introducidos por el usuario.
	 * @param fechaInicio
	 * @param fechaFin
	 * @param idsEstatus
	 * @return List<CreditoOtorgado>
	 */

	public List<CreditoOtorgado> consultaCreditosConEstatus(Date fechaInicio, Date fechaFin, List<Integer> idsEstatus){				
		
		// Returns credits granted strictly between the two days whose latest EstatusPrestamo (the
		// highest idEstatusPrestamo for the credit) has one of the given status ids. The credit's
		// associations are fetched eagerly through the usual join block. Any query failure returns
		// null.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String fechaInicioStr = sdf.format(fechaInicio).toString();
		String fechaFinStr = sdf.format(fechaFin).toString();
		
		String condicionE = " ";
		// Builds an OR chain and then strips its first " OR ". For ids [3,5] the text is "  OR
		// estatus...='3'  OR estatus...='5' ", which becomes " estatus...='3'  OR estatus...='5' "
		// inside the parentheses. idsEstatus must hold at least one id for the parentheses to
		// contain a condition.
		for (Integer in : idsEstatus) {
			condicionE+=" OR estatus.catEstatusPres.idEstatusPres ='".concat(in.toString()+"' ");	
		}		

		String sql ="SELECT credito " +
				"FROM CreditoOtorgado credito, EstatusPrestamo estatus "
				+ "left join fetch credito.creditoSol entidadcreditoSol "
				+ "left join fetch credito.derechohabiente entidadderechohabiente "
				+ "left join fetch credito.catOficina entidadcatOficina "
				+ "left join fetch credito.catAfectacionP entidadcatAfectacionP "
				+ "left join fetch credito.proveedor entidadproveedor "
				+ "left join fetch credito.catDelegacion entidadcatDelegacion "
				+ "left join fetch credito.catUnidadAdmin entidadcatUnidadAdmin "
				+ "left join fetch credito.saldo entidadsaldo "
				+ "  WHERE entidadcreditoSol.idCreditoSol = credito.creditoSol.idCreditoSol "
				+ " AND entidadderechohabiente.numRenrivan = credito.derechohabiente.numRenrivan "
				+ " AND entidadcatOficina.idCatOficina = credito.catOficina.idCatOficina "
				+ " AND entidadcatDelegacion.id.idCatDelegacion = credito.catDelegacion.id.idCatDelegacion "
				+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = credito.catUnidadAdmin.idCatUnidadAdmin "
				+ " AND entidadsaldo.idSaldo = credito.saldo.idSaldo "				
				+ " AND (credito.fechaOtorgamiento >'"+fechaInicioStr+"'" +
						"AND credito.fechaOtorgamiento < '"+fechaFinStr+"' )" +
						" AND estatus.idEstatusPrestamo = (select MAX (idEstatusPrestamo) from EstatusPrestamo est WHERE est.creditoOtorgado.idCreditoOtorgado = credito.idCreditoOtorgado) " +
						" AND (" + condicionE.replaceFirst(" OR ", "") + ")";
				
		
		try{
			
			return super.executeFindQuery(sql);			
			
		} catch (Exception e) {
			System.out.println(e);
			return null;
		}
		
	}	
	
	/**
	 * Metodo que realiza la consulta de los creditos segun las fechas y el estatus
	 * introducidos por el usuario.
	 * @param fechaInicio
	 * @param fechaFin
	 * @return List<Double>
	 */

	public List<Double> consultaCreditosConEstatus(Date fechaInicio, Date fechaFin, List<Integer> idsEstatus, 
			Date fechaInicio2, Date fechaFin2, List<Integer> idsEstatus2){				
		
		// Returns the loan numbers, not entities, of credits that meet two tests. The credit must
		// have some EstatusAltCred dated strictly inside the first period with a status from
		// idsEstatus. It must also have some EstatusPrestamo dated strictly inside the second
		// period with a status from idsEstatus2. Each test looks at any record in its period, not
		// only the latest one.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");		
		String fechaInicioStr = sdf.format(fechaInicio).toString(); 		
		String fechaFinStr = sdf.format(fechaFin).toString();
		String fechaInicioStr2 = sdf.format(fechaInicio2).toString(); 		
		String fechaFinStr2 = sdf.format(fechaFin2).toString();
		
		String condicionE = "";
		String condicionE2 = "";
		// Same OR-chain technique as above, without quotes. For [2,4] the chain " OR estAC...=2
		// OR estAC...=4 " loses its leading " OR ". Both lists must be non-empty.
		for (Integer in : idsEstatus) {
			condicionE+=" OR estAC.catEstatusPres.idEstatusPres =".concat(in.toString()+" ");	
		}
		for (Integer in : idsEstatus2) {
			condicionE2+=" OR est.catEstatusPres.idEstatusPres =".concat(in.toString()+" ");	
		}				
		
		String sql ="SELECT credito.numeroPrestamo " +
				"FROM CreditoOtorgado credito " +
				"WHERE  credito.idCreditoOtorgado IN " +
				" ( SELECT estAC.creditoOtorgado.idCreditoOtorgado " +
				"FROM EstatusAltCred estAC " +				
				"WHERE estAC.fechaEstatus >'" +fechaInicioStr+"' " + 				
				"AND estAC.fechaEstatus < '"+fechaFinStr+"'" +
				" AND (" + condicionE.replaceFirst(" OR ", "") + ")) " +						
				"AND credito.idCreditoOtorgado IN "+
				" ( SELECT est.creditoOtorgado.idCreditoOtorgado " +				
				"FROM EstatusPrestamo est " +
				"WHERE est.fechaEstatus >'"+fechaInicioStr2+"' " +
				"AND est.fechaEstatus < '"+fechaFinStr2+"' " +
				" AND (" + condicionE2.replaceFirst(" OR ", "") + "))";
		
		try{
			
			return super.executeFindQuery(sql);			
			
		} catch (Exception e) {
			System.out.println(e);
			return null;
		}
		
	}	
	
	

	/**
	 * Metodo que realiza la consulta de los creditos segun las fechas de las zonas de riesgo
	 * y el tipo de prestamo introducido por el usuario.
	 * @param fechaInicioZR
	 * @param fechaFinZR
	 * @param tipoPrestamo
	 * @return List<CreditoOtorgado>
	 */
	public List<CreditoOtorgado> consultaPrestamoZonaRiesgo(Date fechaInicioZR, Date fechaFinZR, 
			Integer tipoPrestamo){		
			
		// Returns credits whose request has the given loan type and that were granted strictly
		// between the two days. The type is checked through a second FROM entity, CreditoSol sol,
		// joined on the request id. The dates are formatted before the try, so null dates throw to
		// the caller, while query failures return null.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 		
		String fechaInicioStr = sdf.format(fechaInicioZR).toString(); 		
		String fechaFinStr = sdf.format(fechaFinZR).toString();		
		
		String sql ="SELECT credito " +
				"FROM CreditoOtorgado credito, CreditoSol sol "
				+ "left join fetch credito.creditoSol entidadcreditoSol "
				+ "left join fetch credito.derechohabiente entidadderechohabiente "
				+ "left join fetch credito.catOficina entidadcatOficina "
				+ "left join fetch credito.catAfectacionP entidadcatAfectacionP "
				+ "left join fetch credito.proveedor entidadproveedor "
				+ "left join fetch credito.catDelegacion entidadcatDelegacion "
				+ "left join fetch credito.catUnidadAdmin entidadcatUnidadAdmin "
				+ "left join fetch credito.saldo entidadsaldo "
				+ "  WHERE entidadcreditoSol.idCreditoSol = credito.creditoSol.idCreditoSol "
				+ " AND entidadderechohabiente.numRenrivan = credito.derechohabiente.numRenrivan "
				+ " AND entidadcatOficina.idCatOficina = credito.catOficina.idCatOficina "
				+ " AND entidadcatDelegacion.id.idCatDelegacion = credito.catDelegacion.id.idCatDelegacion "
				+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = credito.catUnidadAdmin.idCatUnidadAdmin "
				+ " AND entidadsaldo.idSaldo = credito.saldo.idSaldo "			
				+ " AND sol.idCreditoSol = credito.creditoSol.idCreditoSol "
				+ " AND sol.catTipoPrestamo.idCatTipoPrestamo = '"+tipoPrestamo+"'" +
				"AND (credito.fechaOtorgamiento >'"+fechaInicioStr+"'" +
				"AND credito.fechaOtorgamiento < '"+fechaFinStr+"' )";
				
		
		try{
			
			return super.executeFindQuery(sql);			
			
		} catch (Exception e) {
			System.out.println(e);
			return null;
		}
		
	}
	
	
	/**
	 * Metodo: consultaUltimosCreditos
	 * @param numRenrivan
	 * @param numCreditos
	 * @return List<CreditoOtorgado>
	 */
	
	public List<CreditoOtorgado> consultaUltimosCreditos(Integer numRenrivan, Integer numCreditos){
		
		// Loads all credits of the holder ordered by ascending loan number and returns the last
		// numCreditos of them, which are the ones with the highest numbers. For example, 5 credits
		// with numCreditos 2 gives subList(3, 5), the 4th and 5th. The result is a view over the
		// loaded list.
		List<CreditoOtorgado> entidades = new ArrayList<CreditoOtorgado>();
		Integer tam =0;
		entidades=super.executeFindQuery("select ent from  CreditoOtorgado ent "
				+ "left join fetch ent.creditoSol entidadcreditoSol "
				+ "left join fetch ent.derechohabiente entidadderechohabiente "
				+ "left join fetch ent.catOficina entidadcatOficina " 
				+ "left join fetch ent.catAfectacionP entidadcatAfectacionP "
				+ "left join fetch ent.proveedor entidadproveedor "
				+ "left join fetch ent.catDelegacion entidadcatDelegacion "
				+ "left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin "
				+ "left join fetch ent.saldo entidadsaldo "
				+ " WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol "
				+ " AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
				+ " AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina "
				+ " AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion "
				+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin "
				+ " AND entidadsaldo.idSaldo = ent.saldo.idSaldo "
				+ " AND ent.derechohabiente.numRenrivan='"+numRenrivan+"'"
				+ " ORDER BY ent.numeroPrestamo ASC");
		
		tam=entidades.size();				
		try{
			// When numCreditos is at least the number found, the whole list is returned. A null
			// numCreditos fails on unboxing and a negative one gives an invalid subList range;
			// both are caught and return null.
			if(tam<=numCreditos){
				return entidades;
			}
			else{
				return entidades.subList((tam-numCreditos), tam);
			}
		}catch(Exception e){
			System.out.println(e);
			return null;
			}
		
		}

	
	/**
	 * @param numRenrivan
	 * @return List<CreditoOtorgado>
	 */
	
	public List<CreditoOtorgado> consultaCreditosVigentes(double numRenrivan){
		
		// Returns the holder's credits whose latest EstatusPrestamo, chosen by latest
		// fechaEstatus, has status 3, 5 or 8, excluding requests of loan type 10 or 13. The double
		// holder number is concatenated as text. Associations are fetched through the usual join
		// block, so credits missing a required association are not returned. Any failure returns
		// null.
		String sql = "SELECT credito "
	    +"FROM CreditoOtorgado credito, EstatusPrestamo estatus "
	    + "left join fetch credito.creditoSol entidadcreditoSol "
	    + "left join fetch credito.derechohabiente entidadderechohabiente "
	    + "left join fetch credito.catOficina entidadcatOficina "
		+ "left join fetch credito.catAfectacionP entidadcatAfectacionP "
		+ "left join fetch credito.proveedor entidadproveedor "
		+ "left join fetch credito.catDelegacion entidadcatDelegacion "
		+ "left join fetch credito.catUnidadAdmin entidadcatUnidadAdmin "
		+ "left join fetch credito.saldo entidadsaldo " 
		+ "  WHERE entidadcreditoSol.idCreditoSol = credito.creditoSol.idCreditoSol "
		+ " AND entidadderechohabiente.numRenrivan = credito.derechohabiente.numRenrivan "
		+ " AND entidadcatOficina.idCatOficina = credito.catOficina.idCatOficina "
		+ " AND entidadcatDelegacion.id.idCatDelegacion = credito.catDelegacion.id.idCatDelegacion "
		+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = credito.catUnidadAdmin.idCatUnidadAdmin "
		+ " AND entidadsaldo.idSaldo = credito.saldo.idSaldo "		
		+ " AND credito.derechohabiente.numRenrivan ="+numRenrivan
		+ " AND (estatus.catEstatusPres.idEstatusPres ='3' "
		+ "\tOR estatus.catEstatusPres.idEstatusPres ='5' "		
		+ "\tOR estatus.catEstatusPres.idEstatusPres ='8')"
		+ " AND estatus.creditoOtorgado.idCreditoOtorgado = credito.idCreditoOtorgado  "
		+ " AND estatus.fechaEstatus = (select MAX (fechaEstatus) from EstatusPrestamo est "
			+ "WHERE est.creditoOtorgado.idCreditoOtorgado = credito.idCreditoOtorgado)  "
		+ " AND entidadcreditoSol.catTipoPrestamo.idCatTipoPrestamo!=10 " 
		+ "AND entidadcreditoSol.catTipoPrestamo.idCatTipoPrestamo!=13";
		
		try{
			return super.executeFindQuery(sql);
			}catch(Exception e){
			System.out.println(e);
			return null;
			}

	}

	/**
	 * metodo: findCreditos
	 * @param listacred
	 * @return List<CreditoOtorgado>
	 */
	
	public List<CreditoOtorgado> findCreditos(List<Double> listacred){
		
		// The loan numbers are joined with OR. For [1.0, 2.0] the clause is " WHERE
		// credito.numeroPrestamo= 1.0 OR credito.numeroPrestamo= 2.0". An empty list adds no
		// WHERE, so every credit is returned. There are no tie-back equalities, so credits missing
		// an association are returned as well.
		String sql = "SELECT credito " +
				"FROM CreditoOtorgado credito  left join fetch  credito.creditoSol entidadcreditoSol "
				+ "left join fetch credito.derechohabiente entidadderechohabiente "
				+ "left join fetch credito.catOficina entidadcatOficina "
				+ "left join fetch credito.catAfectacionP entidadcatAfectacionP "
				+ "left join fetch credito.proveedor entidadproveedor "
				+ "left join fetch credito.catDelegacion entidadcatDelegacion "
				+ "left join fetch credito.catUnidadAdmin entidadcatUnidadAdmin "
				+ "left join fetch credito.saldo entidadsaldo"; 
		
		if(listacred.size()>0){
			sql+=" WHERE";
			for(int i=0; i < listacred.size(); i++ ){
				if(i == (listacred.size() -1)){
					sql+= " credito.numeroPrestamo= " + listacred.get(i);
				}
				else{
					sql+= " credito.numeroPrestamo= " + listacred.get(i) + " OR";
				}
				
			}
		}		
		
		return super.executeFindQuery(sql);		
		
	}


	/**
	 * Sin implementacion; siempre regresa null.
	 * @param listaExisten
	 * @return List<DerechohabienteVO>
	 */
	public List<DerechohabienteVO> findListDerechohabienteVO(
			ArrayList<CreditoOtorgado> listaExisten) {
		return null;
	}

	/**
	 * Metodo: buscaCreditos
	 * @param numPrestamo
	 * @return List<CreditoOtorgado>
	 */
	
	public List<CreditoOtorgado> buscaCreditos(List<Double> numPrestamo) {
		
		 // Same selection as findCreditos, written as an IN list. For [1.0, 2.0] the loop produces
		 // " WHERE credito.numeroPrestamo IN ( 1.0 , 2.0)". An empty list again leaves out the
		 // WHERE and returns every credit.
		 String sql = "SELECT credito " +
					"FROM CreditoOtorgado credito  left join fetch  credito.creditoSol entidadcreditoSol "
					+ "left join fetch credito.derechohabiente entidadderechohabiente "
					+ "left join fetch credito.catOficina entidadcatOficina "
					+ "left join fetch credito.catAfectacionP entidadcatAfectacionP "
					+ "left join fetch credito.proveedor entidadproveedor "
					+ "left join fetch credito.catDelegacion entidadcatDelegacion "
					+ "left join fetch credito.catUnidadAdmin entidadcatUnidadAdmin "
					+ "left join fetch credito.saldo entidadsaldo";
				   
			if(numPrestamo.size()>0){				
				sql += " WHERE credito.numeroPrestamo IN (";				
					for(int i = 0; i < numPrestamo.size(); i++ ) {
						if(i == (numPrestamo.size()-1)){							
								sql+=" " + numPrestamo.get(i);
						}else{
								sql+= " "+ numPrestamo.get(i) + " ,";
							
						}						
				
					}
					sql+=")";
			}
			System.out.println("SQL: "+sql);
		return super.executeFindQuery(sql);
	}


	/**
	 * Metodo: creditosConSaldoProyNoActualizado
	 * Se realiza una consulta de creditos con una fecha menor a la pasada
	 * @param inicio
	 * @param max
	 * @param fecha
	 * @return List<CreditoOtorgado>
	 */
	public List<CreditoOtorgado> creditosConSaldoProyNoActualizado(int inicio, int max, Date fecha) {
		// Native SQL page of credits whose projected balance date (s.fecha_proy) is earlier than
		// fecha. Each credit comes back with its Saldo attached and a Proveedor holding only the
		// provider id. The calendar is used only to read the day of the month.
		Calendar c = new GregorianCalendar();
		c.setTime(fecha);
		
		StringBuilder builder = new StringBuilder();
		// inicio rows are skipped and at most max rows follow. For example, inicio 100 and max 50
		// return rows 101 to 150 of the result.
		builder.append("select skip ");
		builder.append(inicio);
		builder.append(" first ");
		builder.append(max);
		builder.append(" c.id_credito_otorgado, s.id_saldo, c.anio_final, c.anio_folio, c.anio_inicial,");
		builder.append(" c.capital_original, c.id_cat_afectacion_p, c.id_cat_delegacion, ");
		builder.append("c.id_cat_entidad_fed, c.id_cat_oficina, c.id_cat_pagaduria, c.id_cat_ramo,");
		builder.append("c.id_cat_unidad_admin, c.codigo_autorizacion, c.id_credito_sol, c.num_renrivan,");
		builder.append("c.descuento, c.fecha_otorgamiento,c.importe_liquido,c.interes_diferido,");
		builder.append("c.interes_original,c.iva_original,c.numero_prestamo,c.plazo,");
		builder.append("c.prima_garantia,c.prima_renovacion,c.id_proveedor,c.quincena_final,");
		builder.append("c.quincena_inicial, c.id_saldo, c.tasa_interes, c.tasa_iva,");
		builder.append("s.cap_antes_pag_proy, s.capital_proyectado, s.capital_real, s.fecha_proy,");
		builder.append("s.fecha_real, s.int_ganado_ac_proy, s.int_pagado_ac_proy,");
		builder.append("s.interes_proyectado, s.interes_real, s.iva_ganado_ac_proy,");
		builder.append("s.iva_pagado_ac_proy, s.iva_proy, s.iva_real, s.pago_anterior, ");
		// The loop below reads each result row as [entity, saldo, provider id, loan-type id]. The
		// named result mapping "CreditosConSaldo" and these trailing aliases must keep that order.
		builder.append(" c.id_proveedor as idProveedor, sol.id_cat_tipo_prestamo as tipoPrestamo ");
		builder.append("FROM credito_otorgado c, saldo s, credito_sol sol ");
		builder.append("WHERE c.id_saldo=s.id_saldo AND c.id_credito_sol=sol.id_credito_sol ");
		// Strict comparison: a balance projected on fecha itself is not selected. The date text
		// comes from DateToString.ChangeToDate.
		builder.append("AND s.fecha_proy <'");
		builder.append(DateToString.ChangeToDate(fecha));
		builder.append("' ");
		// Antes del dia 28 se excluyen los ramos de pensionados
		if(c.get(Calendar.DAY_OF_MONTH)<28){
		builder.append("AND c.id_cat_ramo NOT IN ");
		builder.append("(Select id_cat_ramo FROM cat_r_pensionado where eliminado='0')");
		}
		List<Object[]> list = super.getEntityManager().createNativeQuery(builder.toString(),"CreditosConSaldo").getResultList();
		
		List<CreditoOtorgado> creditos = new ArrayList<CreditoOtorgado>();
		// Only the entity, its saldo and a provider carrying just the id reach the returned list.
		// The provider id and type id are cast to Integer, so the mapping must return them as that
		// type.
		for (Object[] credito : list) {
			CreditoOtorgado o = (CreditoOtorgado) credito[0];
			o.setSaldo((Saldo) credito[1]);
			o.setProveedor(new Proveedor((Integer) credito[2]));
			CreditoSol sol = new CreditoSol();
			sol.setCatTipoPrestamo(new CatTipoPrestamo((Integer) credito[3]));
			creditos.add(o);
		}					
		return creditos;
	}

/**
 * Metodo: buscarPrestamoWorkspaceView
 * @param numPrestamo
 * @param numRenrivan
 * @param estatus
 * @param fechaIniOtorgamiento
 * @param fechaFinOtorgamiento
 * @param tipoPrestamo
 * @return
 */

	public List<CreditoOtorgado> buscarPrestamoWorkspaceView(Double numPrestamo, Integer numRenrivan, Integer estatus,
		Date fechaIniOtorgamiento, Date fechaFinOtorgamiento, Integer tipoPrestamo) {
		// Workspace search. Null or non-positive arguments are dropped. The status filter tests
		// idCatEstatusPres of the credit's latest EstatusPrestamo, chosen by latest fechaEstatus.
		// The loan-type filter joins a CatTipoPrestamo entity by id. Dates are compared as
		// inclusive yyyy-MM-dd day texts. The pagaduria must be present, as it is tied back in the
		// WHERE.
		String condiciones = "";
		String sql = "";


		sql = "";
		
		if ((numPrestamo != null) && numPrestamo > 0) {
			sql += " AND ent.numeroPrestamo = " + numPrestamo;}
		if ((numRenrivan != null) && numRenrivan > 0) {
			sql += " AND ent.derechohabiente.numRenrivan = "+ numRenrivan;}
		// est and tipoPrest exist only when the matching condition (estatus > 0, tipoPrestamo > 0)
		// also adds them to the FROM list below, so those checks must stay identical.
		if ((estatus != null) && estatus > 0) {
			sql += " AND est.catEstatusPres.idCatEstatusPres = "+ estatus;}
		if ((tipoPrestamo != null) && tipoPrestamo > 0) {
			sql += " AND tipoPrest.idCatTipoPrestamo = "+ tipoPrestamo;}		
		if ((fechaIniOtorgamiento != null) && (fechaFinOtorgamiento != null)){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String fechaIni = sdf.format(fechaIniOtorgamiento).toString();
			String fechaFin = sdf.format(fechaFinOtorgamiento).toString();
			sql += " AND ent.fechaOtorgamiento BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'";
		}

		condiciones = "left join fetch ent.creditoSol entidadcreditoSol "
			+ "left join fetch ent.derechohabiente entidadderechohabiente "
			+ "left join fetch ent.catOficina entidadcatOficina "
			+ "left join fetch ent.catAfectacionP entidadcatAfectacionP "
			+ "left join fetch ent.proveedor entidadproveedor "
			+ "left join fetch ent.catDelegacion entidadcatDelegacion "
			+ "left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin "
			+ "left join fetch ent.saldo entidadsaldo "
			+ "left join fetch ent.catPagaduria entidadPagaduria  " 
			+ " WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol "
			+ " AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
			+ " AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina "
			+ " AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion "
			+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin "
			+ " AND entidadsaldo.idSaldo = ent.saldo.idSaldo "
			
			+ " AND ( entidadPagaduria.id.idCatRamo = ent.catPagaduria.id.idCatRamo " +
					" AND  entidadPagaduria.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria ) ";

		// The latest status here is the one with the most recent fechaEstatus, unlike
		// buscarPrestamo, which takes the highest id.
		if ((estatus != null) && estatus > 0){
			condiciones+=" AND est.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado  ";
			condiciones+=" AND est.fechaEstatus = (select MAX (fechaEstatus) from EstatusPrestamo estatus " +
			"WHERE estatus.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado)  ";						
		}	
		
		if ((tipoPrestamo != null) && tipoPrestamo > 0){
			condiciones+="  AND tipoPrest.idCatTipoPrestamo=ent.creditoSol.catTipoPrestamo.idCatTipoPrestamo";		
		}

		if (sql == "") {
			String sqlP ="Select distinct ent From CreditoOtorgado ent ";
			
			if ((estatus != null) && estatus > 0){
				sql = sqlP+" ,EstatusPrestamo est ";
			}			
			
			if ((tipoPrestamo != null) && tipoPrestamo > 0){
				sql = sqlP+" , CatTipoPrestamo tipoPrest ";		
			}
			
			sql = sqlP+condiciones;				
		} else {
			String sqlP ="Select distinct ent From CreditoOtorgado ent ";
			
			if ((estatus != null) && estatus > 0){
				sqlP +=" ,EstatusPrestamo est ";
			}
			
			if ((tipoPrestamo != null) && tipoPrestamo > 0){
				sqlP +=" , CatTipoPrestamo tipoPrest ";
			}
			
			
			sql = sqlP+condiciones + sql;	
							
		}		


		System.out.println("Ejecutando query   "+sql);
		return super.executeFindQuery(sql);

	}	

/**
 * consultarPrestamoWorkspaceView
 * @param prestamo
 * @return List<CreditoOtorgado>
 */

	public List<CreditoOtorgado> consultarPrestamoWorkspaceView(
			PrestamoVO prestamo) {

		// Every filter comes from the VO's credit, its holder, its request or its status, and each
		// is skipped when the VO path is null, empty or not positive. The numbers are compared as
		// quoted literals. The rfc, curp and name fields use LIKE with % on both sides, so they
		// match anywhere in the stored value; for example, "PER" matches any rfc that contains
		// PER.
		String sql = "";

		if ((prestamo.getCreditoOtorgado() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente()
						.getNumRenrivan() != null)
				&& prestamo.getCreditoOtorgado().getDerechohabiente()
						.getNumRenrivan() > 0) {
			sql += " AND ent.derechohabiente.numRenrivan ='"
					+ prestamo.getCreditoOtorgado().getDerechohabiente()
							.getNumRenrivan() + "'";
		}
		if ((prestamo.getCreditoOtorgado() != null)
				&& (prestamo.getCreditoOtorgado().getNumeroPrestamo() != null)
				&& prestamo.getCreditoOtorgado().getNumeroPrestamo() > 0) {
			sql += " AND ent.numeroPrestamo ='"
					+ prestamo.getCreditoOtorgado().getNumeroPrestamo() + "'";
		}

		if ((prestamo.getCreditoOtorgado() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente()
						.getNumeroSeguridadSocial() != null)
				&& !prestamo.getCreditoOtorgado().getDerechohabiente()
						.getNumeroSeguridadSocial().equals("")) {

			sql += " AND ent.derechohabiente.numeroSeguridadSocial= '"
					+ prestamo.getCreditoOtorgado().getDerechohabiente()
							.getNumeroSeguridadSocial().replace("'", "''") + " '";
		}
		if ((prestamo.getCreditoOtorgado() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente().getRfc() != null)
				&& !prestamo.getCreditoOtorgado().getDerechohabiente()
						.getRfc().equals("")) {
			// Text filters double single quotes before wrapping them in the % pattern.
			sql += " AND ent.derechohabiente.rfc LIKE '%"
					+ prestamo.getCreditoOtorgado().getDerechohabiente()
							.getRfc().replace("'", "''") + "%'";
		}
		if ((prestamo.getCreditoOtorgado() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente().getCurp() != null)
				&& !prestamo.getCreditoOtorgado().getDerechohabiente()
						.getCurp().equals("")) {
			sql += " AND ent.derechohabiente.curp LIKE '%"
					+ prestamo.getCreditoOtorgado().getDerechohabiente()
							.getCurp().replace("'", "''") + "%'";
		}
		if ((prestamo.getCreditoOtorgado() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente()
						.getNombre() != null)
				&& !prestamo.getCreditoOtorgado().getDerechohabiente()
						.getNombre().equals("")) {
			sql += " AND ent.derechohabiente.nombre LIKE '%"
					+ prestamo.getCreditoOtorgado().getDerechohabiente()
							.getNombre().replace("'", "''") + "%'";

		}
		if ((prestamo.getCreditoOtorgado() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente()
						.getPrimerApellido() != null)
				&& !prestamo.getCreditoOtorgado().getDerechohabiente()
						.getPrimerApellido().equals("")) {
			sql += " AND ent.derechohabiente.primerApellido LIKE '%"
					+ prestamo.getCreditoOtorgado().getDerechohabiente()
							.getPrimerApellido().replace("'", "''") + "%'";

		}
		if ((prestamo.getCreditoOtorgado() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente() != null)
				&& (prestamo.getCreditoOtorgado().getDerechohabiente()
						.getSegundoApellido() != null)
				&& !prestamo.getCreditoOtorgado().getDerechohabiente()
						.getSegundoApellido().equals("")) {
			sql += " AND ent.derechohabiente.segundoApellido LIKE '%"
					+ prestamo.getCreditoOtorgado().getDerechohabiente()
							.getSegundoApellido().replace("'", "''") + "%'";

		}
		
		if ((prestamo.getCreditoOtorgado() != null)
				&& (prestamo.getCreditoOtorgado().getCreditoSol() != null)
				&& (prestamo.getCreditoOtorgado().getCreditoSol()
						.getCatNombramiento() != null)
				&& (prestamo.getCreditoOtorgado().getCreditoSol()
						.getCatNombramiento().getIdCatNombramiento() != null)
				&& prestamo.getCreditoOtorgado().getCreditoSol()
						.getCatNombramiento().getIdCatNombramiento() > 0) {
			
			sql += " AND ent.creditoSol.catNombramiento.idCatNombramiento= '"
				+ prestamo.getCreditoOtorgado().getCreditoSol().getCatNombramiento().getIdCatNombramiento() + " '";
		}
		
		// The loan-type filter uses the alias of the fetched request type, declared in
		// condiciones1, so it needs the join block below to be present.
		if ((prestamo.getCreditoOtorgado() != null)
				&& (prestamo.getCreditoOtorgado().getCreditoSol() != null)				
				&& (prestamo.getCreditoOtorgado().getCreditoSol()
						.getCatTipoPrestamo() != null)
				&& prestamo.getCreditoOtorgado().getCreditoSol()
						.getCatTipoPrestamo().getIdCatTipoPrestamo() > 0) {
			sql += " AND entidadcreditoSolCatTipoPrestamo.idCatTipoPrestamo ='"
					+ prestamo.getCreditoOtorgado().getCreditoSol()
							.getCatTipoPrestamo()
							.getIdCatTipoPrestamo() + "'";
		}

		
		if ((prestamo.getCreditoOtorgado() != null) 
				&& (prestamo.getCreditoOtorgado().getCreditoSol() != null)
				&& (prestamo.getCreditoOtorgado().getCreditoSol().getCatFormaPago() != null)			
				&& prestamo.getCreditoOtorgado().getCreditoSol()
						.getCatFormaPago().getIdCatFormaPago() > 0) {
			sql += " AND ent.creditoSol.catFormaPago.idCatFormaPago ='"
					+ prestamo.getCreditoOtorgado().getCreditoSol()
							.getCatFormaPago().getIdCatFormaPago() + "'";
		}

		if ((prestamo.getEstatusPrestamo() != null)
				&& (prestamo.getEstatusPrestamo().getCatEstatusPres() != null)
				&& prestamo.getEstatusPrestamo().getCatEstatusPres()
						.getIdCatEstatusPres() > 0) {
			// This fragment uses est, which is declared only when the status check further down
			// adds EstatusPrestamo to the FROM list.
			sql += " AND est.catEstatusPres.idCatEstatusPres ='"
					+ prestamo.getEstatusPrestamo().getCatEstatusPres()
							.getIdCatEstatusPres() + "'";
		}

		if ((prestamo.getFechaInicioOtorgamiento() != null)
				&& (prestamo.getFechaFinOtorgamiento() != null)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String fechaIni = sdf
					.format(prestamo.getFechaInicioOtorgamiento()).toString();
			String fechaFin = sdf.format(prestamo.getFechaFinOtorgamiento())
					.toString();
			sql += " AND ent.fechaOtorgamiento BETWEEN '" + fechaIni
					+ "' AND '" + fechaFin + "'";
		}

		// Besides the usual tie-backs, this block requires a pagaduria and a request loan type.
		// The loan type is fetched and compared through entidadcreditoSolCatTipoPrestamo.
		String condiciones1 = "left join fetch ent.creditoSol entidadcreditoSol "

				+ "left join fetch ent.derechohabiente entidadderechohabiente "
				+ "left join fetch ent.catOficina entidadcatOficina "
				+ "left join fetch ent.catAfectacionP entidadcatAfectacionP "
				+ "left join fetch ent.proveedor entidadproveedor "
				+ "left join fetch ent.catDelegacion entidadcatDelegacion "
				+ "left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin "

				+ "left join fetch ent.saldo entidadsaldo "
				+ "left join fetch ent.catPagaduria entidadPagaduria  "
				+ "left join fetch  entidadcreditoSol.catTipoPrestamo entidadcreditoSolCatTipoPrestamo "

				+ " WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol "
				+ " AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
				+ " AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina "
				+ " AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion "
				+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin "
				+ " AND entidadsaldo.idSaldo = ent.saldo.idSaldo "
				+ " AND ( entidadPagaduria.id.idCatRamo = ent.catPagaduria.id.idCatRamo "
				+ " AND  entidadPagaduria.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria ) "
				+ " AND entidadcreditoSolCatTipoPrestamo.idCatTipoPrestamo = ent.creditoSol.catTipoPrestamo.idCatTipoPrestamo "
				+ "AND entidadcreditoSolCatTipoPrestamo.idCatTipoPrestamo=ent.creditoSol.catTipoPrestamo.idCatTipoPrestamo";

		if ((prestamo.getEstatusPrestamo() != null)
				&& (prestamo.getEstatusPrestamo().getCatEstatusPres() != null)
				&& (prestamo.getEstatusPrestamo().getCatEstatusPres()
						.getIdCatEstatusPres() != null)
				&& prestamo.getEstatusPrestamo().getCatEstatusPres()
						.getIdCatEstatusPres() > 0) {
			// As in the workspace search, the latest status is chosen by the most recent
			// fechaEstatus.
			condiciones1 += " AND est.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado  ";
			condiciones1 += " AND est.fechaEstatus = (select MAX (fechaEstatus) from EstatusPrestamo estatus "
					+ "WHERE estatus.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado)  ";
		}

		
		if ((prestamo.getCreditoOtorgado() != null) 
				&& (prestamo.getCreditoOtorgado().getCreditoSol() != null)			
		        && (prestamo.getCreditoOtorgado().getCreditoSol()
						.getCatTipoPrestamo()!= null)
				&& (prestamo.getCreditoOtorgado().getCreditoSol()
						.getCatTipoPrestamo().getIdCatTipoPrestamo()!= null)
				&& prestamo.getCreditoOtorgado().getCreditoSol()
						.getCatTipoPrestamo().getIdCatTipoPrestamo() > 0) {
			condiciones1 += "  AND entidadcreditoSolCatTipoPrestamo.idCatTipoPrestamo=ent.creditoSol.catTipoPrestamo.idCatTipoPrestamo";
		}
		
		
		// This query has no DISTINCT, unlike the other search methods.
		if (sql == "") {
			String sqlP = "SELECT ent FROM CreditoOtorgado ent ";

			if ((prestamo.getEstatusPrestamo() != null)
					&& (prestamo.getEstatusPrestamo().getCatEstatusPres() != null)
					&& (prestamo.getEstatusPrestamo().getCatEstatusPres()
							.getIdCatEstatusPres() != null)
					&& prestamo.getEstatusPrestamo().getCatEstatusPres()
							.getIdCatEstatusPres() > 0) {
				sql = sqlP + " ,EstatusPrestamo est ";
			}
			
			if ((prestamo.getCreditoOtorgado() != null) 
					&& (prestamo.getCreditoOtorgado().getCreditoSol() != null)
					&& (prestamo.getCreditoOtorgado().getCreditoSol()
							.getCatTipoPrestamo() != null)
					&& (prestamo.getCreditoOtorgado().getCreditoSol()
							.getCatTipoPrestamo().getIdCatTipoPrestamo() != null)
					&& prestamo.getCreditoOtorgado().getCreditoSol()
							.getCatTipoPrestamo().getIdCatTipoPrestamo() > 0) {
				
				sql = sqlP + " , CatTipoPrestamo entidadcreditoSolCatTipoPrestamo ";
			}
			
			sql = sqlP + condiciones1;
		} else {
			String sqlP = "SELECT ent FROM CreditoOtorgado ent ";

			if ((prestamo.getEstatusPrestamo() != null)
					&& (prestamo.getEstatusPrestamo().getCatEstatusPres() != null)
					&& (prestamo.getEstatusPrestamo().getCatEstatusPres()
							.getIdCatEstatusPres() != null)
					&& prestamo.getEstatusPrestamo().getCatEstatusPres()
							.getIdCatEstatusPres() > 0) {
				sqlP += " ,EstatusPrestamo est ";
			}
			
			if ((prestamo.getCreditoOtorgado() != null) 
					&& (prestamo.getCreditoOtorgado().getCreditoSol() != null)
					&& (prestamo.getCreditoOtorgado().getCreditoSol()
							.getCatTipoPrestamo() != null)
					&& (prestamo.getCreditoOtorgado().getCreditoSol()
							.getCatTipoPrestamo().getIdCatTipoPrestamo() != null)
					&& prestamo.getCreditoOtorgado().getCreditoSol()
							.getCatTipoPrestamo().getIdCatTipoPrestamo() > 0) {
				
				sqlP += " , CatTipoPrestamo entidadcreditoSolCatTipoPrestamo ";
			}
					
			
			sql = sqlP + condiciones1 + sql;

		}

		System.out.println("Ejecutando query   " + sql);
		return super.executeFindQuery(sql);

	}	
	
	/**
	 * Metodo: buscarPrestamoAutorizar
	 * @param numPrestamo
	 * @param numRenrivan
	 * @param estatus
	 * @param fechaIniOtorgamiento
	 * @param fechaFinOtorgamiento
	 * @param tipoPrestamo
	 * @return List<CreditoOtorgado>
	 */	
	
	public List<CreditoOtorgado> buscarPrestamoAutorizar(Double numPrestamo, Integer numRenrivan,
			Integer estatus, Date fechaIniOtorgamiento,
			Date fechaFinOtorgamiento, Integer tipoPrestamo) {    
        
        // Authorization search. Same shape as buscarPrestamoWorkspaceView, except that estatus
        // applies whenever it is non-null, so even 0 or a negative id becomes a filter. The latest
        // status is chosen by the most recent fechaEstatus. The pagaduria is not part of this join
        // block.
        String condiciones = "";
        String sql = "";       

            sql = "";            

          
            if ((numPrestamo != null) && numPrestamo > 0) {
                sql += " AND ent.numeroPrestamo = " + numPrestamo;}
            if ((numRenrivan != null) && numRenrivan > 0) {
                sql += " AND ent.derechohabiente.numRenrivan = "+ numRenrivan;}
            if ((estatus != null)) {
                sql += " AND est.catEstatusPres.idCatEstatusPres = "+ estatus;}
            if ((tipoPrestamo != null) && tipoPrestamo > 0) {
                sql += " AND tipoPrest.idCatTipoPrestamo = "+ tipoPrestamo;}       
            if ((fechaIniOtorgamiento != null) && (fechaFinOtorgamiento != null)){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String fechaIni = sdf.format(fechaIniOtorgamiento).toString();
                String fechaFin = sdf.format(fechaFinOtorgamiento).toString();
                sql += " AND ent.fechaOtorgamiento BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'";
            }

            condiciones = "left join fetch ent.creditoSol entidadcreditoSol "
                + "left join fetch ent.derechohabiente entidadderechohabiente "
                + "left join fetch ent.catOficina entidadcatOficina "
                + "left join fetch ent.catAfectacionP entidadcatAfectacionP "
                + "left join fetch ent.proveedor entidadproveedor "
                + "left join fetch ent.catDelegacion entidadcatDelegacion "
                + "left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin "
                + "left join fetch ent.saldo entidadsaldo "                             
                + "  WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol "
                + " AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
                + " AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina "
                + " AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion "
                + " AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin "               
                + " AND entidadsaldo.idSaldo = ent.saldo.idSaldo ";
                

            // The est latest-date condition and the est FROM entry use the same non-null test as
            // the filter, so they are always added together.
            if ((estatus != null)){              
                condiciones+=" AND est.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado ";
                condiciones+=" AND est.fechaEstatus = (select MAX (fechaEstatus) from EstatusPrestamo estatus " +
                        "WHERE estatus.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado)  ";                   
            }    
                
            
            if ((tipoPrestamo != null) && tipoPrestamo > 0){
                condiciones+="  AND tipoPrest.idCatTipoPrestamo=ent.creditoSol.catTipoPrestamo.idCatTipoPrestamo";        
            }

            if (sql == "") {
                String sqlP ="Select distinct ent From CreditoOtorgado ent ";
                
                if ((estatus != null) && estatus > 0){
                    sql = sqlP+" ,EstatusPrestamo est ";
                }             
                
                if ((tipoPrestamo != null) && tipoPrestamo > 0){
                    sql = sqlP+" , CatTipoPrestamo tipoPrest ";        
                }
                
                sql = sqlP+condiciones;                
            } else {
                String sqlP ="Select distinct ent From CreditoOtorgado ent ";
                
                if ((estatus != null)){
                    sqlP +=" ,EstatusPrestamo est ";
                }
                
                if ((tipoPrestamo != null) && tipoPrestamo > 0){
                    sqlP +=" , CatTipoPrestamo tipoPrest ";
                }
                          
                sql = sqlP+condiciones + sql;                               
            }      
        
    
    System.out.println("Ejecutando query   "+sql);
    return super.executeFindQuery(sql);

	}


	/**
	 * Metodo: buscarPrestamoCancelar
	 * @param numPrestamo
	 * @param numRenrivan
	 * @param estatus
	 * @param fechaIniOtorgamiento
	 * @param fechaFinOtorgamiento
	 * @param tipoPrestamo
	 * @return List<CreditoOtorgado>
	 */
	
	public List<CreditoOtorgado> buscarPrestamoCancelar(Double numPrestamo, Integer numRenrivan, Integer estatus,Integer estatus2,
			Date fechaIniOtorgamiento,
			Date fechaFinOtorgamiento, Integer tipoPrestamo,Integer idEntidad,Integer idUnidadAdministrativa, Integer idDelegacion,
			Integer idOficina) {    
        
        // Cancellation search. estatus2 only takes effect together with estatus, producing an OR
        // of the two; e.g. 4 and 7 give " AND (est...= 4 OR est...= 7)". The date range uses
        // inclusive >= and <= on yyyy-MM-dd texts. Unit, delegation and office filters are
        // appended to the join block. The latest status is the highest idEstatusPrestamo. The
        // query always has the form select, join block, then filters.
        String condiciones = "";
        String sql = "";       

            //NUMERO DE PRESTAMO
            if ((numPrestamo != null) && numPrestamo > 0) {
                sql += " AND ent.numeroPrestamo = " + numPrestamo;}
            //NUMERO DE RENRIVAN
            if ((numRenrivan != null) && numRenrivan > 0) {
                sql += " AND ent.derechohabiente.numRenrivan = "+ numRenrivan;}
            //ESTATUS
            if ((estatus != null)) {
            	if((estatus2 != null)){
            		sql += " AND (est.catEstatusPres.idCatEstatusPres = "+ estatus +" OR "+ "est.catEstatusPres.idCatEstatusPres = "+ estatus2+")";}
            	else{
            		sql += " AND est.catEstatusPres.idCatEstatusPres = "+ estatus;}}
            //TIPO DE PRESTAMO
            if ((tipoPrestamo != null) && tipoPrestamo > 0) {
                sql += " AND tipoPrest.idCatTipoPrestamo = "+ tipoPrestamo;}       
            //RANGO DE FECHAS
            if ((fechaIniOtorgamiento != null) && (fechaFinOtorgamiento != null)){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String fechaIni = sdf.format(fechaIniOtorgamiento).toString();
                String fechaFin = sdf.format(fechaFinOtorgamiento).toString();
                sql += " AND ent.fechaOtorgamiento >= '" + fechaIni + "' ";
                sql += " AND ent.fechaOtorgamiento <= '" + fechaFin + "' ";
            }

            condiciones = "left join fetch ent.creditoSol entidadcreditoSol "
                + "left join fetch ent.derechohabiente entidadderechohabiente "
                + "left join fetch ent.catOficina entidadcatOficina "
                + "left join fetch ent.catAfectacionP entidadcatAfectacionP "
                + "left join fetch ent.proveedor entidadproveedor "
                + "left join fetch ent.catDelegacion entidadcatDelegacion "
                + "left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin "
                + "left join fetch ent.saldo entidadsaldo "                             
                + "  WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol "
                + " AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
                + " AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina "
                + " AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion "
                + " AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin "               
                + " AND entidadsaldo.idSaldo = ent.saldo.idSaldo ";
                

            	// The latest-record condition is added whenever estatus is non-null, the same test
            	// that puts est in the FROM list and adds the status filter.
            	if ((estatus != null)){              
                	condiciones+=" AND est.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado ";
                	condiciones+=" AND est.idEstatusPrestamo=(select MAX(idEstatusPrestamo) from EstatusPrestamo estatus where estatus.creditoOtorgado.idCreditoOtorgado=ent.idCreditoOtorgado  ) ";  
                	
            	}    
                
            
            	if ((tipoPrestamo != null) && tipoPrestamo > 0){
            		condiciones+="  AND tipoPrest.idCatTipoPrestamo=ent.creditoSol.catTipoPrestamo.idCatTipoPrestamo";        
            	}            	
            	//UNIDAD ADMINISTRATIVA
            	if ((idUnidadAdministrativa != null) && idUnidadAdministrativa > 0) {
                condiciones+=" AND ent.catUnidadAdmin.idCatUnidadAdmin=" + idUnidadAdministrativa;}
            	//DELEGACION
            	if ((idDelegacion != null) && idDelegacion > 0) {
                condiciones+=" AND ent.catDelegacion.id.idCatDelegacion=" + idDelegacion;}
            	//OFICINA
            	if ((idOficina != null) && idOficina > 0) {
                condiciones+=" AND ent.catOficina.idCatOficina=" + idOficina;}
            	            	
                
                String sqlP ="Select distinct ent From CreditoOtorgado ent ";
                
                if ((estatus != null)){
                    sqlP +=" ,EstatusPrestamo est ";
                }
                
                if ((tipoPrestamo != null) && tipoPrestamo > 0){
                    sqlP +=" , CatTipoPrestamo tipoPrest ";
                }
                         
                sql = sqlP+condiciones + sql;
        
        System.out.println("Ejecutando query   "+sql);
        return super.executeFindQuery(sql);

	}

	/**
	 * Metodo para guardar los credito_otorgado que se han obtenido del historico.
	 * @param credOtHistorico El registro historico.
	 * @return boolean El estado de la operacion.
	 */
	
	public boolean guardarCreditoOtorgadoHistoricoProduccion(CredOtHistorico credOtHistorico) {
		// Rebuilds a CreditoOtorgado from a historical record, field by field. The historical
		// record's id becomes the credit's id, and the associations are reused as they are. There
		// is no try block, so any exception from save reaches the caller; otherwise the method
		// always returns true.
		boolean resultado=false;
		CreditoOtorgado otorgado=new CreditoOtorgado();
		            otorgado.setIdCreditoOtorgado(credOtHistorico.getIdCredOtHistorico());
					otorgado.setCreditoSol(credOtHistorico.getCreditoSol());
					otorgado.setDerechohabiente(credOtHistorico.getDerechohabiente());
					otorgado.setCatOficina(credOtHistorico.getCatOficina());
					otorgado.setCatAfectacionP(credOtHistorico.getCatAfectacionP());
					otorgado.setProveedor(credOtHistorico.getProveedor());
					otorgado.setCatDelegacion(credOtHistorico.getCatDelegacion());
					otorgado.setSaldo(credOtHistorico.getSaldo());
					otorgado.setCatUnidadAdmin(credOtHistorico.getCatUnidadAdmin());
					otorgado.setCatPagaduria(credOtHistorico.getCatPagaduria());
					otorgado.setCodigoAutorizacion(credOtHistorico.getCodigoAutorizacion());
					otorgado.setFechaOtorgamiento(credOtHistorico.getFechaOtorgamiento());
					otorgado.setImporteLiquido(credOtHistorico.getImporteLiquido());
					otorgado.setNumeroPrestamo(credOtHistorico.getNumeroPrestamo());
					otorgado.setTasaInteres(credOtHistorico.getTasaInteres());
					otorgado.setQuincenaInicial(credOtHistorico.getQuincenaInicial());
					otorgado.setQuincenaFinal(credOtHistorico.getQuincenaFinal());
					otorgado.setAnioInicial(credOtHistorico.getAnioInicial());
					otorgado.setAnioFinal(credOtHistorico.getAnioFinal());
					otorgado.setDescuento(credOtHistorico.getDescuento());
					otorgado.setPlazo(credOtHistorico.getPlazo());
					otorgado.setCapitalOriginal(credOtHistorico.getCapitalOriginal());
					otorgado.setInteresOriginal(credOtHistorico.getInteresOriginal());
					otorgado.setIvaOriginal(credOtHistorico.getIvaOriginal());
					
					otorgado.setTasaIva(credOtHistorico.getTasaIva());
					otorgado.setAnioFolio(credOtHistorico.getAnioFolio());
					otorgado.setInteresDiferido(credOtHistorico.getInteresDiferido());
					otorgado.setPrimaGarantia(credOtHistorico.getPrimaGarantia());
					otorgado.setPrimaRenovacion(credOtHistorico.getPrimaRenovacion());
					
					super.save(otorgado);
			System.out.println("produccion credito otorgado recuperado-> " + otorgado.getIdCreditoOtorgado());
			resultado = true;
		return resultado;
	}
	
	/**
	 * Metodo: consultaCreditosConEstatusById
	 * Realiza la consulta de los creditos segun su estatus y su estatus alterno.
	 * @param estatusAlt
	 * @param idsEstatus
	 * @return List<CreditoOtorgado>
	 */

	public List<CreditoOtorgado> consultaCreditosConEstatusById( List<Integer> estatusAlt, List<Integer> idsEstatus){				
		
		
		// Both IN lists are built with a trailing comma that is then cut off. For ids [3, 5] the
		// text goes from " AND estatus...IN (  3, 5," to " AND estatus...IN (  3, 5) ". A null or
		// empty list drops that filter.
		String condicionE = "";
		String condicionAlt = "";
		
		if(idsEstatus != null &&  idsEstatus.size() > 0){
			condicionE = " AND estatus.catEstatusPres.idEstatusPres IN ( ";
			
			for (Integer in : idsEstatus) {
				condicionE+=" ".concat(in.toString()+",");	
			}
			
			condicionE = condicionE.substring(0, condicionE.length()-1) + ") ";
		}
			
		if(estatusAlt != null && estatusAlt.size() > 0){
			
			// The alternate-status filter accepts a credit that has any EstatusAltCred with one of
			// the ids, not only its latest one.
			condicionAlt = " AND credito.idCreditoOtorgado IN " +
			" (  SELECT est.creditoOtorgado.idCreditoOtorgado " +				
			" FROM EstatusAltCred est WHERE est.catEstatusPres.idEstatusPres IN ( ";
			
			for (Integer in : estatusAlt) {
			condicionAlt+=" ".concat(in.toString()+",");	
			}
			condicionAlt = condicionAlt.substring(0, condicionAlt.length()-1) + ") )";
		}
		
		
		// This block also requires the request's loan type, appointment and payment form, plus the
		// pagaduria and its CatRamo. Credits lacking any of them are not returned.
		String condiciones = "left join fetch credito.creditoSol entidadcreditoSol "
			+ "left join fetch entidadcreditoSol.catTipoPrestamo tipoPrestamo "
			
			+ "left join fetch entidadcreditoSol.catNombramiento catNombramiento "
			+ "left join fetch entidadcreditoSol.catFormaPago catFormaPago "						
			+ "left join fetch entidadcreditoSol.catDelegacion entidadcreditoSolcatDelegacion "
			+ "left join fetch entidadcreditoSol.catCertificador entidadcreditoSolcatCertificador "
			
			
			
			+ "left join fetch credito.derechohabiente entidadderechohabiente "
			+ "left join fetch credito.catOficina entidadcatOficina "
			+ "left join fetch credito.catAfectacionP entidadcatAfectacionP "
			+ "left join fetch credito.proveedor entidadproveedor "
			+ "left join fetch credito.catDelegacion entidadcatDelegacion "
			
			+ "left join fetch entidadcatDelegacion.catEntidadFed entidadcatEntidad " 
			+ "left join fetch credito.catUnidadAdmin entidadcatUnidadAdmin "
			+ "left join fetch credito.catPagaduria pagaduria "
			+ "left join fetch credito.saldo entidadsaldo "
			+ "left join fetch credito.catPagaduria entidadPagaduria "
			+ "left join fetch entidadPagaduria.catRamo entidadRamo "			
			+ " WHERE entidadcreditoSol.idCreditoSol = credito.creditoSol.idCreditoSol "
			+ " AND entidadderechohabiente.numRenrivan = credito.derechohabiente.numRenrivan "
			+ " AND entidadcatOficina.idCatOficina = credito.catOficina.idCatOficina "
			+ " AND entidadcatDelegacion.id.idCatDelegacion = credito.catDelegacion.id.idCatDelegacion "
			+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = credito.catUnidadAdmin.idCatUnidadAdmin "
			+ " AND tipoPrestamo = credito.creditoSol.catTipoPrestamo "
			+ " AND catNombramiento = credito.creditoSol.catNombramiento "
			+ "AND catFormaPago.idCatFormaPago = credito.creditoSol.catFormaPago.idCatFormaPago "
			
			+ "AND entidadsaldo.idSaldo = credito.saldo.idSaldo "
			
			
			+ " AND ( entidadPagaduria.id.idCatRamo = credito.catPagaduria.id.idCatRamo "
			+ " AND  entidadPagaduria.id.idCatPagaduria = credito.catPagaduria.id.idCatPagaduria ) "
			+ " AND entidadRamo.idCatRamo = credito.catPagaduria.catRamo.idCatRamo ";
					
	
		// Each credit is paired with its latest EstatusPrestamo by date and its latest
		// EstatusAltCred by date, with ties on that date broken by the highest idEstatusAltCred.
		// Credits without an alternate-status record are therefore excluded even when estatusAlt
		// is empty. Any failure returns null.
		String sql ="SELECT credito " +
				"FROM CreditoOtorgado credito, EstatusPrestamo estatus, EstatusAltCred alt "
				+ condiciones + " AND credito.idCreditoOtorgado = estatus.creditoOtorgado.idCreditoOtorgado " +
						" AND credito.idCreditoOtorgado = alt.creditoOtorgado.idCreditoOtorgado " +						
						" AND estatus.fechaEstatus = (select MAX (fechaEstatus) from EstatusPrestamo est " +
						"WHERE est.creditoOtorgado.idCreditoOtorgado = credito.idCreditoOtorgado ) " +
						" AND alt.fechaEstatus = (select MAX (fechaEstatus) from EstatusAltCred estAlt " +
						"WHERE estAlt.creditoOtorgado.idCreditoOtorgado = credito.idCreditoOtorgado ) " 
						+" AND alt.idEstatusAltCred = (select MAX (idEstatusAltCred) from EstatusAltCred estAltMax " +
						"WHERE estAltMax.fechaEstatus = alt.fechaEstatus  and estAltMax.creditoOtorgado.idCreditoOtorgado = alt.creditoOtorgado.idCreditoOtorgado ) "+condicionE +						
						condicionAlt						
						 ;
									
		try{
			
			return super.executeFindQuery(sql);			
			
		} catch (Exception e) {
			System.out.println(e);
			return null;
		}
		
	}

	/**
	 * Same search as the twelve-argument buscarPrestamo, with two differences. The loan-type
	 * condition using Especial is always part of the join block, with no null or positive check.
	 * The WHERE also ties back the request's appointment and payment form, so credits lacking
	 * either are not returned.
	 */
	public List<CreditoOtorgado> buscarPrestamo(Integer enti, Integer delegacion, Integer oficina, Double numPrestamo, String rfc, Integer numRenrivan,
			String curp, Integer estatus, Integer estatusAlterno, Date fechaIniOtorgamiento, Date fechaFinOtorgamiento, Integer formaPago, Integer Especial) {
		
		String condiciones = "";
		String sql = "";		


			sql = "";
			if (enti != null){
				String entidad = enti.toString();
				if (!entidad.equals("") && !entidad.equals("0")){
					sql += " AND ent.catDelegacion.catEntidadFed.idCatEntidadFed = " + entidad ;
				}}
			if ((delegacion != null) && delegacion > 0) {
				sql += " AND ent.catDelegacion.id.idCatDelegacion = "+ delegacion;
			}
			if ((oficina != null) && oficina > 0) {
				sql += " AND ent.catOficina.idCatOficina = "+ oficina;
			}
			if ((numPrestamo != null) && numPrestamo > 0) {
				sql += " AND ent.numeroPrestamo = " + numPrestamo;}
			if ((rfc != null) && !rfc.equals("")) {
				sql += " AND ent.derechohabiente.rfc = '"+ rfc.replace("'", "''")+"'";
			}
			Log.info("*NUMISSSTE*"+numRenrivan);
			if ((numRenrivan != null) && numRenrivan > 0) {sql += " AND ent.derechohabiente.numRenrivan = "+ numRenrivan;
			}
			if ((curp != null) && !curp.equals("")) {sql += " AND ent.derechohabiente.curp = '"+ curp.replace("'", "''") +"'";}
			if ((estatus != null) && estatus > 0) {sql += " AND est.catEstatusPres.idEstatusPres = "+ estatus;}
			if ((estatusAlterno != null) && estatusAlterno > 0) {sql += " AND estAlt.catEstatusPres.idEstatusPres = "+ estatusAlterno;}
			if ((formaPago != null) && formaPago > 0) {
				sql += " AND ent.creditoSol.catFormaPago.idCatFormaPago = "+ formaPago;
			}
			
			if ((fechaIniOtorgamiento != null) && (fechaFinOtorgamiento != null)){
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String fechaIni = sdf.format(fechaIniOtorgamiento).toString();
				String fechaFin = sdf.format(fechaFinOtorgamiento).toString();
				sql += " AND ent.fechaOtorgamiento BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'";
			}
			
			condiciones = "left join fetch ent.creditoSol entidadcreditoSol "
				
					+ "left join fetch entidadcreditoSol.catTipoPrestamo tipoPrestamo "
					+ "left join fetch entidadcreditoSol.catNombramiento catNombramiento "
					+ "left join fetch entidadcreditoSol.catFormaPago catFormaPago "
					
					+ "left join fetch ent.derechohabiente entidadderechohabiente "
					+ "left join fetch ent.catOficina entidadcatOficina "
					+ "left join fetch ent.catAfectacionP entidadcatAfectacionP "
					+ "left join fetch ent.proveedor entidadproveedor "
					+ "left join fetch ent.catDelegacion entidadcatDelegacion "
					+ "left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin "
					+ "left join fetch ent.catPagaduria pagaduria "
					+ "left join fetch ent.saldo entidadsaldo "
					+ "left join fetch ent.catPagaduria entidadPagaduria "
					+ " WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol "
					+ " AND entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan "
					+ " AND entidadcatOficina.idCatOficina = ent.catOficina.idCatOficina "
					+ " AND entidadcatDelegacion.id.idCatDelegacion = ent.catDelegacion.id.idCatDelegacion "
					+ " AND entidadcatUnidadAdmin.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin "
					+ " AND tipoPrestamo = ent.creditoSol.catTipoPrestamo "
					+ " AND catNombramiento = ent.creditoSol.catNombramiento "
					+ "AND catFormaPago.idCatFormaPago = ent.creditoSol.catFormaPago.idCatFormaPago "
					+ "AND entidadsaldo.idSaldo = ent.saldo.idSaldo "
					
					+ " AND ent.creditoSol.catTipoPrestamo.idCatTipoPrestamo="+Especial+" AND ( entidadPagaduria.id.idCatRamo = ent.catPagaduria.id.idCatRamo " +
							" AND  entidadPagaduria.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria ) ";
			
				// The latest status is the highest idEstatusPrestamo, and the latest alternate
				// status is the highest idEstatusAltCred, as in the twelve-argument version.
				if ((estatus != null) && estatus > 0){
					condiciones+=" AND est.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado  ";
					condiciones+=" AND est.idEstatusPrestamo = (select MAX (idEstatusPrestamo) from EstatusPrestamo estatus WHERE estatus.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado)  ";				
				}
				
				if ((estatusAlterno != null) && estatusAlterno > 0){
					condiciones+=" AND estAlt.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado  ";
					condiciones+=" AND estAlt.idEstatusAltCred = (select MAX (idEstatusAltCred) from EstatusAltCred estatalt WHERE estatalt.creditoOtorgado.idCreditoOtorgado = ent.idCreditoOtorgado )  ";				
				}
				
				if (sql == "") {
					String sqlP ="Select distinct ent From CreditoOtorgado ent ";
					if ((estatus != null) && estatus > 0){sql = sqlP+" ,EstatusPrestamo est ";}
					if ((estatusAlterno != null) && estatusAlterno > 0){sql = sqlP+" , EstatusAltCred estAlt ";}
					sql = sqlP+condiciones;				
				} else {
					String sqlP ="Select distinct ent From CreditoOtorgado ent ";
					if ((estatus != null) && estatus > 0){sqlP +=" ,EstatusPrestamo est ";}
					if ((estatusAlterno != null) && estatusAlterno > 0){sqlP +=" , EstatusAltCred estAlt ";}
					sql = sqlP+condiciones + sql;	
									
				}
				
			
		System.out.println("Ejecutando query   "+sql);
		return super.executeFindQuery(sql);
			
		}

}
