/*
 * HistoricoCreditoDAO builds JPQL text for CredOtHistorico loan-history records and runs it
 * through the inherited GenericDao helpers. It offers a query-by-example search, a full listing, a
 * lookup by id, a whole-row update and a date-range search for one ramo/pagaduría pair. The reads
 * left join fetch nine associations so they arrive loaded; the range search fetches none. Dates
 * become 'yyyy-MM-dd' text, and string and composite-key values have single quotes doubled before
 * they go inside quoted literals. The update goes through getEntityManager() and binds
 * associations and composite-key parts as parameters.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IHistoricoCreditoDAO;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.common.gdao.GenericDao;

public class HistoricoCreditoDAO extends GenericDao implements IHistoricoCreditoDAO {

	public HistoricoCreditoDAO() {
		// Tells GenericDao, by fully qualified class name, which entity this DAO serves.
		super("net.evdator.application.integration.entity.CredOtHistorico");

	}

	@Override
	public List<CredOtHistorico> findByExample(CredOtHistorico entity) {
		
		String sql = "";
		if ( entity == null )
			return new ArrayList<CredOtHistorico>();

		sql = "";

		if ( ( entity.getIdCredOtHistorico() != null )
				&& ( entity.getIdCredOtHistorico() > 0 ) )
		{
			sql += " AND ent.idCredOtHistorico = " + entity.getIdCredOtHistorico();
		}

		if ( ( entity.getCodigoAutorizacion() != null )
				&& ( entity.getCodigoAutorizacion() > 0 ) )
		{
			sql += " AND ent.codigoAutorizacion = " + entity.getCodigoAutorizacion();
		}

		if ( entity.getFechaOtorgamiento() != null )
		{
			// Only the calendar day of fechaOtorgamiento is compared; the time part is dropped.
			String fechaOtorgamientoStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaOtorgamiento()).toString();
			sql += " AND ent.fechaOtorgamiento = '" + fechaOtorgamientoStr + "'";
		}

		if ( ( entity.getImporteLiquido() != null )
				&& ( entity.getImporteLiquido() > 0 ) )
		{
			sql += " AND ent.importeLiquido = " + entity.getImporteLiquido();
		}

		if ( ( entity.getNumeroPrestamo() != null )
				&& ( entity.getNumeroPrestamo() > 0 ) )
		{
			sql += " AND ent.numeroPrestamo = " + entity.getNumeroPrestamo();
		}

		if ( ( entity.getTasaInteres() != null )
				&& ( entity.getTasaInteres() > 0 ) )
		{
			sql += " AND ent.tasaInteres = " + entity.getTasaInteres();
		}

		if ( ( entity.getQuincenaInicial() != null )
				&& ( entity.getQuincenaInicial() > 0 ) )
		{
			sql += " AND ent.quincenaInicial = " + entity.getQuincenaInicial();
		}

		if ( ( entity.getQuincenaFinal() != null )
				&& ( entity.getQuincenaFinal() > 0 ) )
		{
			sql += " AND ent.quincenaFinal = " + entity.getQuincenaFinal();
		}

		if ( ( entity.getAnioFinal() != null )
				&& ( entity.getAnioFinal() > 0 ) )
		{
			sql += " AND ent.anioFinal = " + entity.getAnioFinal();
		}

		if ( ( entity.getAnioInicial() != null )
				&& ( entity.getAnioInicial() > 0 ) )
		{
			sql += " AND ent.anioInicial = " + entity.getAnioInicial();
		}

		if ( ( entity.getDescuento() != null )
				&& ( entity.getDescuento() > 0 ) )
		{
			sql += " AND ent.descuento = " + entity.getDescuento();
		}

		if ( ( entity.getPlazo() != null )
				&& ( entity.getPlazo() > 0 ) )
		{
			sql += " AND ent.plazo = " + entity.getPlazo();
		}

		if ( ( entity.getCapitalOriginal() != null )
				&& ( entity.getCapitalOriginal() > 0 ) )
		{
			sql += " AND ent.capitalOriginal = " + entity.getCapitalOriginal();
		}

		if ( ( entity.getInteresOriginal() != null )
				&& ( entity.getInteresOriginal() > 0 ) )
		{
			sql += " AND ent.interesOriginal = " + entity.getInteresOriginal();
		}

		if ( ( entity.getIvaOriginal() != null )
				&& ( entity.getIvaOriginal() > 0 ) )
		{
			sql += " AND ent.ivaOriginal = " + entity.getIvaOriginal();
		}

		if ( ( entity.getTasaIva() != null )
				&& ( entity.getTasaIva() > 0 ) )
		{
			sql += " AND ent.tasaIva = " + entity.getTasaIva();
		}

		if ( ( entity.getAnioFolio() != null )
				&& ( entity.getAnioFolio() > 0 ) )
		{
			sql += " AND ent.anioFolio = " + entity.getAnioFolio();
		}

		if ( ( entity.getInteresDiferido() != null )
				&& ( entity.getInteresDiferido() > 0 ) )
		{
			sql += " AND ent.interesDiferido = " + entity.getInteresDiferido();
		}

		if ( ( entity.getPrimaGarantia() != null )
				&& ( entity.getPrimaGarantia() > 0 ) )
		{
			sql += " AND ent.primaGarantia = " + entity.getPrimaGarantia();
		}

		if ( ( entity.getPrimaRenovacion() != null )
				&& ( entity.getPrimaRenovacion() > 0 ) )
		{
			sql += " AND ent.primaRenovacion = " + entity.getPrimaRenovacion();
		}

		if ( ( entity.getCreditoSol() != null ) 
				&& ( entity.getCreditoSol().getIdCreditoSol() != null ) ) 
		{
			sql += " AND ent.creditoSol.idCreditoSol = " + entity.getCreditoSol().getIdCreditoSol();
		}

		if ( ( entity.getDerechohabiente() != null ) 
				&& ( entity.getDerechohabiente().getNumRenrivan() != null ) ) 
		{
			sql += " AND ent.derechohabiente.numRenrivan = " + entity.getDerechohabiente().getNumRenrivan();
		}

		if ( ( entity.getCatOficina() != null ) 
				&& ( entity.getCatOficina().getIdCatOficina() != null ) ) 
		{
			sql += " AND ent.catOficina.idCatOficina = " + entity.getCatOficina().getIdCatOficina();
		}

		if ( ( entity.getCatAfectacionP() != null ) 
				&& ( entity.getCatAfectacionP().getIdCatAfectacionP() != null ) ) 
		{
			sql += " AND ent.catAfectacionP.idCatAfectacionP = " + entity.getCatAfectacionP().getIdCatAfectacionP();
		}

		if ( ( entity.getProveedor() != null ) 
				&& ( entity.getProveedor().getIdProveedor() != null ) ) 
		{
			sql += " AND ent.proveedor.idProveedor = " + entity.getProveedor().getIdProveedor();
		}

		if ( ( entity.getCatDelegacion() != null ) 
				&& ( entity.getCatDelegacion().getId() != null ) ) 
		{
			// catDelegacion has a composite id, so both key parts are matched. Once getId() is
			// non-null, idCatEntidadFed must also be non-null, because replace is called on it.
			sql += " AND ent.catDelegacion.id.idCatDelegacion = " + entity.getCatDelegacion().getId().getIdCatDelegacion()
					+ " AND ent.catDelegacion.id.idCatEntidadFed = '" + entity.getCatDelegacion().getId().getIdCatEntidadFed().replace("'", "''") + "'";
		}

		if ( ( entity.getSaldo() != null ) 
				&& ( entity.getSaldo().getIdSaldo() != null ) ) 
		{
			sql += " AND ent.saldo.idSaldo = " + entity.getSaldo().getIdSaldo();
		}

		if ( ( entity.getCatUnidadAdmin() != null ) 
				&& ( entity.getCatUnidadAdmin().getIdCatUnidadAdmin() != null ) ) 
		{
			sql += " AND ent.catUnidadAdmin.idCatUnidadAdmin = " + entity.getCatUnidadAdmin().getIdCatUnidadAdmin();
		}

		// getId() is called without a null check here, so a catPagaduria whose id is null throws.
		// Only idCatPagaduria is matched; idCatRamo is not part of the filter.
		if ( ( entity.getCatPagaduria() != null ) 
				&& ( entity.getCatPagaduria().getId().getIdCatPagaduria() != null ) ) 
		{
			sql += " AND ent.catPagaduria.id.idCatPagaduria = " + entity.getCatPagaduria().getId().getIdCatPagaduria();
		}

		// The self-equality on the id holds for every row with an id and gives the appended AND
		// clauses something to attach to.
		String condiciones = "left join fetch ent.creditoSol entidadcreditoSol"
				+ " left join fetch ent.derechohabiente entidadderechohabiente"
				+ " left join fetch ent.catOficina entidadcatOficina"
				+ " left join fetch ent.catAfectacionP entidadcatAfectacionP"
				+ " left join fetch ent.proveedor entidadproveedor"
				+ " left join fetch ent.catDelegacion entidadcatDelegacion"
				+ " left join fetch ent.saldo entidadsaldo"
				+ " left join fetch ent.catUnidadAdmin entidadcatUnidadAdmin"
				+ " left join fetch ent.catPagaduria entidadcatPagaduria "
				+ "  WHERE ent.idCredOtHistorico = ent.idCredOtHistorico ";

		// When nothing was appended, sql is still the interned "" literal, so == is true; both
		// branches give the same query apart from one space.
		if ( sql == "" )
			sql = "Select ent From CredOtHistorico ent " + condiciones;
		else
			sql = "Select ent From CredOtHistorico ent  " + condiciones + sql;

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	
		}
	
	
	@Override
	public List<CredOtHistorico> findAllCredOtHistorico() {

		List<CredOtHistorico> 
		entidades = super.executeFindQuery("select entidad from "
				+ " CredOtHistorico entidad "
				+ "left join fetch entidad.creditoSol entidadcreditoSol"
				+ " left join fetch entidad.derechohabiente entidadderechohabiente"
				+ " left join fetch entidad.catOficina entidadcatOficina"
				+ " left join fetch entidad.catAfectacionP entidadcatAfectacionP"
				+ " left join fetch entidad.proveedor entidadproveedor"
				+ " left join fetch entidad.catDelegacion entidadcatDelegacion"
				+ " left join fetch entidad.saldo entidadsaldo"
				+ " left join fetch entidad.catUnidadAdmin entidadcatUnidadAdmin"
				+ " left join fetch entidad.catPagaduria entidadcatPagaduria "
				);

			return entidades;
	}

	@Override
	public CredOtHistorico findByIdCredOtHistorico(Integer id) {
		
		CredOtHistorico entidad = new CredOtHistorico();
		
		List<CredOtHistorico> 
		entidades = super.executeFindQuery("select entidad from CredOtHistorico entidad "
				+ "left join fetch entidad.creditoSol entidadcreditoSol"
				+ " left join fetch entidad.derechohabiente entidadderechohabiente"
				+ " left join fetch entidad.catOficina entidadcatOficina"
				+ " left join fetch entidad.catAfectacionP entidadcatAfectacionP"
				+ " left join fetch entidad.proveedor entidadproveedor"
				+ " left join fetch entidad.catDelegacion entidadcatDelegacion"
				+ " left join fetch entidad.saldo entidadsaldo"
				+ " left join fetch entidad.catUnidadAdmin entidadcatUnidadAdmin"
				+ " left join fetch entidad.catPagaduria entidadcatPagaduria "
				+ " WHERE entidad.idCredOtHistorico = " + id 
				);


		if ( entidades.size() > 0 )
			entidad = entidades.get(0);

		return entidad;
	}

	@Override
	public boolean updateCredOtHistorico(CredOtHistorico entidad ) {

		boolean result = false;

		Date fechaOtorgamiento = entidad.getFechaOtorgamiento();
		// No null branch here, unlike the nullable-date handling of the other update; a missing
		// date makes format throw before any query is built.
		String fechaOtorgamientoStr = new SimpleDateFormat("yyyy-MM-dd").format(fechaOtorgamiento).toString();

		int res = getEntityManager().createQuery(
				"UPDATE CredOtHistorico entidad"
				+ " SET " 
				+ " entidad.idCredOtHistorico = " + entidad.getIdCredOtHistorico() +  " , "
				+ " entidad.creditoSol = :creditoSol , "
				+ " entidad.derechohabiente = :derechohabiente , "
				+ " entidad.catOficina = :catOficina , "
				+ " entidad.catAfectacionP = :catAfectacionP , "
				+ " entidad.proveedor = :proveedor , "
				+ " entidad.catDelegacion.id.idCatDelegacion = :idCatDelegacion , entidad.catDelegacion.id.idCatEntidadFed = :idCatEntidadFed , "
				+ " entidad.saldo = :saldo , "
				+ " entidad.catUnidadAdmin = :catUnidadAdmin , "
				+ " entidad.catPagaduria.id.idCatPagaduria = :idCatPagaduria , entidad.catPagaduria.id.idCatRamo = :idCatRamo , "
				+ " entidad.codigoAutorizacion = " + entidad.getCodigoAutorizacion() +  " , "
				+ " entidad.fechaOtorgamiento=" + "'" + fechaOtorgamientoStr + "' ,  " 
				+ " entidad.importeLiquido = " + entidad.getImporteLiquido() +  " , "
				+ " entidad.numeroPrestamo = " + entidad.getNumeroPrestamo() +  " , "
				+ " entidad.tasaInteres = " + entidad.getTasaInteres() +  " , "
				+ " entidad.quincenaInicial = " + entidad.getQuincenaInicial() +  " , "
				+ " entidad.quincenaFinal = " + entidad.getQuincenaFinal() +  " , "
				+ " entidad.anioFinal = " + entidad.getAnioFinal() +  " , "
				+ " entidad.anioInicial = " + entidad.getAnioInicial() +  " , "
				+ " entidad.descuento = " + entidad.getDescuento() +  " , "
				+ " entidad.plazo = " + entidad.getPlazo() +  " , "
				+ " entidad.capitalOriginal = " + entidad.getCapitalOriginal() +  " , "
				+ " entidad.interesOriginal = " + entidad.getInteresOriginal() +  " , "
				+ " entidad.ivaOriginal = " + entidad.getIvaOriginal() +  " , "
				+ " entidad.tasaIva = " + entidad.getTasaIva() +  " , "
				+ " entidad.anioFolio = " + entidad.getAnioFolio() +  " , "
				+ " entidad.interesDiferido = " + entidad.getInteresDiferido() +  " , "
				+ " entidad.primaGarantia = " + entidad.getPrimaGarantia() +  " , "
				+ " entidad.primaRenovacion = " + entidad.getPrimaRenovacion() +  "  "
				+ " WHERE entidad.idCredOtHistorico = " + entidad.getIdCredOtHistorico()
				)
				.setParameter("creditoSol", entidad.getCreditoSol())
				.setParameter("derechohabiente", entidad.getDerechohabiente())
				.setParameter("catOficina", entidad.getCatOficina())
				.setParameter("catAfectacionP", entidad.getCatAfectacionP())
				.setParameter("proveedor", entidad.getProveedor())
				.setParameter("idCatDelegacion", entidad.getCatDelegacion().getId().getIdCatDelegacion())
				.setParameter("idCatEntidadFed", entidad.getCatDelegacion().getId().getIdCatEntidadFed())
				.setParameter("saldo", entidad.getSaldo())
				.setParameter("catUnidadAdmin", entidad.getCatUnidadAdmin())
				.setParameter("idCatPagaduria", entidad.getCatPagaduria().getId().getIdCatPagaduria())
				.setParameter("idCatRamo", entidad.getCatPagaduria().getId().getIdCatRamo())
				.executeUpdate();

		// A result of 0 (no row with that id) or more than one both count as failure.
		if ( res == 1 )
			result = true;
		else
			result = false;

		return result;

	}

	/**
	 * Lists the credits of one ramo/pagaduría pair whose fechaOtorgamiento lies strictly between
	 * the two dates, oldest first. Both bounds are exclusive, so a credit granted on the same day
	 * as fechaInicio or fechaFin is left out. Both dates must be non-null, since they are
	 * formatted before the query is built.
	 */
	public List<CredOtHistorico> buscarVigentesRamoPagaduria(CatPagaduriaId ramoPagaduria,
			Date fechaInicio, Date fechaFin) {

		String fechaInicioStr = new SimpleDateFormat("yyyy-MM-dd").format(fechaInicio).toString();
		String fechaFinStr = new SimpleDateFormat("yyyy-MM-dd").format(fechaFin).toString();
		
		String sql = "SELECT credito FROM CredOtHistorico credito  "
				+ " WHERE (credito.catPagaduria.id.idCatPagaduria = '"
				+ escapeLiteral(ramoPagaduria.getIdCatPagaduria()) +"'"
				+ "AND credito.catPagaduria.id.idCatRamo = '"
				+ escapeLiteral(ramoPagaduria.getIdCatRamo()) +"')"
				+ " AND (credito.fechaOtorgamiento >'"
				+ fechaInicioStr +"'"
				+ "AND credito.fechaOtorgamiento < '"
				+ fechaFinStr +"' )"
				+ "ORDER BY credito.fechaOtorgamiento ASC";

		// Any exception from the query is printed and the method returns null instead of a list,
		// so callers must handle null as well as an empty result.
		try {
			return super.executeFindQuery(sql);
		} catch (Exception e) {
			System.out.println(e);
		}
		return null;
	}

	// single quotes are doubled so the value stays inside the JPQL literal
	private static String escapeLiteral(Object value) {
		// String.valueOf lets key parts of any type be quoted, turning numbers into their digits
		// and null into the four letters null.
		return String.valueOf(value).replace("'", "''");
	}

}
