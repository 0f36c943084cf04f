/*
 * Reads and soft-deletes the loan-granting parameter rows (CatParametrosOt) by building JPQL
 * strings and handing them to the inherited GenericDao query helpers. A row counts as live while
 * eliminado is '0', and every query here filters on that flag. Deleting a row sets the flag to '1'
 * instead of removing it. findByExample and findPlazo build a WHERE clause piece by piece from the
 * inputs that are set, while the min and max lookups return one aggregate per loan type. The
 * single-result methods read element 0 of the result list, so their query must return at least one
 * row.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoParametrosOtorgamientoDAO;
import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.common.gdao.GenericDao;

public class CatalogoParametrosOtorgamientoDAO extends GenericDao implements ICatalogoParametrosOtorgamientoDAO  {

	public CatalogoParametrosOtorgamientoDAO() {
		super("net.evdator.application.integration.entity.CatParametrosOt");
	}

	@Override
	public List<CatParametrosOt> findByExample(CatParametrosOt entity) {
		String sql = "";
		if (entity == null) {
			return new ArrayList<CatParametrosOt>();
		} else {
			// The clause opens with the live-row test so that every later filter can be appended
			// with a leading AND.
			sql = " ent.eliminado = '0' ";
			
			// A null, zero or negative field means "no filter", so an example whose field is 0
			// cannot select rows whose column is 0.
			if (entity.getIdCatParametrosOt() != null && entity.getIdCatParametrosOt() > 0) {
				sql += " AND ent.idCatParametrosOt = " + entity.getIdCatParametrosOt();
			}
			
			if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
				// The description is upper-cased, its single quotes are doubled, and it is wrapped
				// in % for a substring match; for example o'neil becomes LIKE '%O''NEIL%'.
				sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
			}
			if (entity.getMontoMaximo() != null && entity.getMontoMaximo() > 0) {
				sql += " AND ent.montoMaximo = " + entity.getMontoMaximo();
			}
			if (entity.getAntiguedadMinima() != null && entity.getAntiguedadMinima() > 0) {
				sql += " AND ent.antiguedadMinima = " + entity.getAntiguedadMinima();
			}
			if (entity.getAntiguedadMaxima() != null && entity.getAntiguedadMaxima() > 0) {
				sql += " AND ent.antiguedadMaxima = " + entity.getAntiguedadMaxima();
			}
			if (entity.getEliminado() != null && !entity.getEliminado().equals("")) {
				// The opening test already requires '0', so this LIKE keeps rows only when its
				// pattern occurs within '0'.
				sql += " AND ent.eliminado LIKE '%" + entity.getEliminado().replace("'", "''") + "%' ";
			}
			if (entity.getPrimaGarantia() != null && entity.getPrimaGarantia() > 0) {
				sql += " AND ent.primaGarantia = " + entity.getPrimaGarantia();
			}
			if (entity.getPrimaRenovacion() != null && entity.getPrimaRenovacion() > 0) {
				sql += " AND ent.primaRenovacion = " + entity.getPrimaRenovacion();
			}
			if (entity.getTasaInteres() != null && entity.getTasaInteres() > 0) {
				sql += " AND ent.tasaInteres = " + entity.getTasaInteres();
			}
			if (entity.getMaximoQuincenasPago() != null && entity.getMaximoQuincenasPago() > 0) {
				sql += " AND ent.maximoQuincenasPago = " + entity.getMaximoQuincenasPago();
			}
			if (entity.getSalarioMaximo() != null && entity.getSalarioMaximo() > 0) {
				sql += " AND ent.salarioMaximo = " + entity.getSalarioMaximo();
			}
			if (entity.getSalarioMinimo() != null && entity.getSalarioMinimo() > 0) {
				sql += " AND ent.salarioMinimo = " + entity.getSalarioMinimo();
			}
			
			if (entity.getMontoMinimoOtorgamiento() != null && entity.getMontoMinimoOtorgamiento() > 0) {
				sql += " AND ent.montoMinimoOtorgamiento = " + entity.getMontoMinimoOtorgamiento();
			}
			
			// The filter goes through the loan-type association and compares its id.
			if (entity.getCatTipoPrestamo() != null && entity.getCatTipoPrestamo().getIdCatTipoPrestamo() > 0) {
				sql += " AND ent.catTipoPrestamo.idCatTipoPrestamo = " + entity.getCatTipoPrestamo().getIdCatTipoPrestamo();
			}
			
			if (sql == "") {
				sql = "Select ent From CatParametrosOt ent";
			} else {
				sql = "Select ent From CatParametrosOt ent Where " + sql;
			}
			// Prints the finished query to standard output before it runs.
			System.out.println("Ejecutando query : " + sql);
			return super.executeFindQuery(sql);
		}
	}

	@Override
	public List<CatParametrosOt> findAllCatParametrosOt() {
		List<CatParametrosOt> entidades = super.executeFindQuery("select entidad from CatParametrosOt entidad"
				+ " WHERE entidad.eliminado='0'");
		return entidades;
	}

	@Override
	public CatParametrosOt findByIdCatParametrosOt(Integer id) {
		List<CatParametrosOt> entidades = super.executeFindQuery("select entidad from CatParametrosOt entidad WHERE entidad.eliminado='0' AND entidad.idCatParametrosOt = " + id);
		// List.get(0) throws IndexOutOfBoundsException when no live row has this id; a null id is
		// concatenated into the query as the text null.
		CatParametrosOt entidad = entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatParametrosOt(CatParametrosOt entidad) {
		boolean result = false;
		// The result is true only when exactly one live row changed; a row that is already deleted
		// or an unknown id updates 0 rows and gives false.
		int res = super.executeUpdateQuery("UPDATE CatParametrosOt entidad SET entidad.eliminado = '1' WHERE entidad.idCatParametrosOt = " + entidad.getIdCatParametrosOt() + " AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	@Override
	public List<CatTipoPrestamo> findAllCatTipoPrestamo() {
		List<CatTipoPrestamo> entidades = super.executeFindQuery("select entidad from CatTipoPrestamo entidad"
				+ " WHERE entidad.eliminado='0'");
		return entidades;
	}

	@Override
	public List<CatParametrosOt> findPlazo(Integer tipoPrestamo, Double salarioMinimoMen, Integer antiguedad) {
		
		String sql = "";
		// tipoPrestamo is unboxed here, so null throws. For example, tipoPrestamo 16, antiguedad 5
		// and salary 0 add only the type test and "5 between antiguedadMinima and
		// antiguedadMaxima", because the salary range is skipped when the salary is not positive.
		if(tipoPrestamo == 14 || tipoPrestamo == 16 || tipoPrestamo == 17){
			sql = sql + " and entidad.catTipoPrestamo.idCatTipoPrestamo = " + tipoPrestamo
					+ " and " + antiguedad + " between entidad.antiguedadMinima and entidad.antiguedadMaxima";

			if(salarioMinimoMen > 0){
				sql = sql + " and " + salarioMinimoMen + " between entidad.salarioMinimo and entidad.salarioMaximo ";
			}
		}
		// Type 18 filters on seniority only, type 15 on the type alone, and any other type adds no
		// filter, so every live row comes back.
		if(tipoPrestamo == 18){
			sql = sql + " and entidad.catTipoPrestamo.idCatTipoPrestamo = " + tipoPrestamo
					+ " and " + antiguedad + " between entidad.antiguedadMinima and entidad.antiguedadMaxima ";
		}
		if(tipoPrestamo == 15){
			sql = sql + " and entidad.catTipoPrestamo.idCatTipoPrestamo = " + tipoPrestamo;
		}
		
		if (sql == "") {
			// Rows are sorted by maximoQuincenasPago in ascending order, so the shortest term
			// comes first.
			sql = "select entidad from CatParametrosOt entidad WHERE entidad.eliminado='0' order by entidad.maximoQuincenasPago ";
		} else {
			sql = "select entidad from CatParametrosOt entidad WHERE entidad.eliminado='0' " + sql + " order by entidad.maximoQuincenasPago ";
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	@Override
	public Integer findMinPlazo(Integer tipoPrestamo) {
		List<Integer> valorMinimo = new ArrayList<Integer>();
		// An aggregate query yields one row; when no live row matches the type, JPQL MIN returns
		// null and the method returns null.
		valorMinimo = super.executeFindQuery("select min(entidad.maximoQuincenasPago) from CatParametrosOt entidad" 
					+ " WHERE entidad.eliminado='0'"
					+ " AND entidad.catTipoPrestamo.idCatTipoPrestamo = " + tipoPrestamo);
		return valorMinimo.get(0);
	}

	@Override
	public CatParametrosOt findPrestamoMinPlazo(Integer tipoPrestamo, Integer maximoQuincena) {
		// Meant to take the value from findMinPlazo; when several rows share that term, the first
		// one returned is used, and an empty result throws.
		List<CatParametrosOt> entidades = super.executeFindQuery(" select entidad from CatParametrosOt entidad" 
				+ " WHERE entidad.eliminado='0' "
				+ " AND entidad.catTipoPrestamo.idCatTipoPrestamo = " + tipoPrestamo
				+ " and entidad.maximoQuincenasPago = " + maximoQuincena);
		CatParametrosOt catParametrosOt = entidades.get(0);
		return catParametrosOt;
	}
	
	@Override
	public Integer findAntiguedadMin(Integer tipoPrestamo) {
		List<Integer> valorMinimo = new ArrayList<Integer>();
		// Works like findMinPlazo but over antiguedadMinima, giving the lowest seniority accepted
		// for the loan type.
		valorMinimo = super.executeFindQuery("select min(entidad.antiguedadMinima) from CatParametrosOt entidad" 
					+ " WHERE entidad.eliminado='0'"
					+ " AND entidad.catTipoPrestamo.idCatTipoPrestamo = " + tipoPrestamo);
		return valorMinimo.get(0);
	}

	@Override
	public double findMontoMin(CreditoSol creditoSol) {
		List<Double> valorMinimo = new ArrayList<Double>();
		// This query goes straight to the entity manager and binds the loan-type entity as a
		// parameter instead of concatenating an id; a null MIN would throw when it is unboxed to
		// the primitive double.
		valorMinimo = getEntityManager().createQuery("select min(entidad.montoMinimoOtorgamiento) from CatParametrosOt entidad" 
					+ " WHERE entidad.eliminado='0'"
					+ " AND entidad.catTipoPrestamo = :catTipoPrestamo")
					.setParameter("catTipoPrestamo", creditoSol.getCatTipoPrestamo()).getResultList();
		return valorMinimo.get(0);
	}

	public double findMontoMax() {
		List<Double> valorMinimo = new ArrayList<Double>();
		// Despite its variable name, this takes the largest montoMinimoOtorgamiento across all
		// loan types, with no filter on type.
		valorMinimo = super.executeFindQuery("select max(entidad.montoMinimoOtorgamiento) from CatParametrosOt entidad" 
					+ " WHERE entidad.eliminado='0'");
		return valorMinimo.get(0);
	}
	
}
