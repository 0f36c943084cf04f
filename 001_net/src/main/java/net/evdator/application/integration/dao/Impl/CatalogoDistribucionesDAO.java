/*
 * Reads, soft-deletes and updates CatDistribucion rows through the HQL helpers inherited from
 * GenericDao, building every statement as a string. Every read left-join-fetches the pagaduria,
 * federal entity, payroll type, distribution mode and administrative unit with its delegation, so
 * callers get those associations loaded by the same query. findByExample turns the set fields of a
 * sample object into AND-ed filters. Reads only see rows whose eliminado flag is '0', and
 * deleteCatDistribucion sets that flag to '1' instead of removing the row.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDistribucionesDAO;
import net.evdator.application.integration.entity.CatDistribucion;
import net.evdator.common.gdao.GenericDao;

public class CatalogoDistribucionesDAO extends GenericDao implements
		ICatalogoDistribucionesDAO {

	public CatalogoDistribucionesDAO() {
		// Registers CatDistribucion with the GenericDao base by its fully qualified class name.
		super("net.evdator.application.integration.entity.CatDistribucion");
	}

	/**
	 * Takes Object to match the interface. A non-CatDistribucion argument fails the cast below
	 * with ClassCastException, and a null sample returns an empty list without querying.
	 */
	@Override
	public List<Object> findByExample(Object object) {
		
		CatDistribucion entity = (CatDistribucion) object;
		String sql = "";
		
		if (entity == null) {
			return new ArrayList<Object>();
		}
		// Every search starts from live rows only, so each later filter is joined with AND.
		sql = " ent.eliminado = '0' ";

		// The id filter applies only when the id is positive; null or zero leaves it out.
		if (entity.getIdCatDistribucion() != null && entity.getIdCatDistribucion()>0 &&
				!sql.equals("")) {
			sql += " AND ent.idCatDistribucion = " +entity.getIdCatDistribucion();
		}else if(entity.getIdCatDistribucion() != null && entity.getIdCatDistribucion()>0 && sql.equals("")){
			sql += " ent.idCatDistribucion = " +entity.getIdCatDistribucion();
		}
		
		// Payroll type is matched by its id, and a zero id counts as unset.
		if (entity.getCatTipoNomina()!= null && entity.getCatTipoNomina().getIdCatTipoNomina() != 0 &&
				!sql.equals("")) {
			sql += " AND nomina.idCatTipoNomina = " +entity.getCatTipoNomina().getIdCatTipoNomina();
		}else if(entity.getCatTipoNomina()!= null && entity.getCatTipoNomina().getIdCatTipoNomina() != 0 && sql.equals("")){
			sql += " nomina.idCatTipoNomina = " +entity.getCatTipoNomina().getIdCatTipoNomina();
		}
		
		// A non-null pagaduria must carry a non-null composite id and code, or these calls throw.
		// Single quotes in the code are doubled, the escape for a quote inside a string literal,
		// so O'X is sent as 'O''X'.
		if (entity.getCatPagaduria()!= null && !entity.getCatPagaduria().getId().getIdCatPagaduria().equals("") &&
				!sql.equals("")) {
			sql += " AND paga.id.idCatPagaduria= '" +entity.getCatPagaduria().getId().getIdCatPagaduria().replace("'", "''")+ "'";
		}else if(entity.getCatPagaduria()!= null && !entity.getCatPagaduria().getId().getIdCatPagaduria().equals("") && sql.equals("")){
			sql += " paga.id.idCatPagaduria = '" +entity.getCatPagaduria().getId().getIdCatPagaduria().replace("'", "''")+ "'";
		}
		// The ramo half of the composite key filters on its own and only when positive, so a
		// pagaduria with a code and ramo 7 adds both conditions.
		if (entity.getCatPagaduria()!= null && entity.getCatPagaduria().getId().getIdCatRamo() > 0 &&
				!sql.equals("")) {
			sql += " AND paga.id.idCatRamo= " +entity.getCatPagaduria().getId().getIdCatRamo();
		}else if(entity.getCatPagaduria()!= null && entity.getCatPagaduria().getId().getIdCatRamo() > 0 && sql.equals("")){
			sql += " paga.id.idCatRamo = " +entity.getCatPagaduria().getId().getIdCatRamo();
		}
		
		if (entity.getCatEntidadFed()!= null && entity.getCatEntidadFed().getIdCatEntidadFed() != 0 &&
				!sql.equals("")) {
			sql += " AND entFed.idCatEntidadFed = '" +entity.getCatEntidadFed().getIdCatEntidadFed()+"'";
		}else if(entity.getCatEntidadFed()!= null && entity.getCatEntidadFed().getIdCatEntidadFed() != 0 && sql.equals("")){
			sql += " entFed.idCatEntidadFed = '" +entity.getCatEntidadFed().getIdCatEntidadFed()+"'";
		}
		
		if (entity.getCatUnidadAdmin()!= null && entity.getCatUnidadAdmin().getIdCatUnidadAdmin() != 0 &&
				!sql.equals("")) {
			sql += " AND unidad.idCatUnidadAdmin = " +entity.getCatUnidadAdmin().getIdCatUnidadAdmin();
		}else if(entity.getCatUnidadAdmin()!= null && entity.getCatUnidadAdmin().getIdCatUnidadAdmin() != 0 && sql.equals("")){
			sql += " unidad.idCatUnidadAdmin = " +entity.getCatUnidadAdmin().getIdCatUnidadAdmin();
		}
		
		if (entity.getCatModDist()!= null && entity.getCatModDist().getIdCatModDist() != 0 &&
				!sql.equals("")) {
			sql += " AND modDist.idCatModDist = " +entity.getCatModDist().getIdCatModDist();
		}else if(entity.getCatModDist()!= null && entity.getCatModDist().getIdCatModDist() != 0 && sql.equals("")){
			sql += " modDist.idCatModDist = " +entity.getCatModDist().getIdCatModDist();
		}
		
		// User and profile filters apply only for positive values.
		if (entity != null && entity.getIdUsuario() >0 &&
				!sql.equals("")) {
			sql += " AND ent.idUsuario = " +entity.getIdUsuario();
		}else if(entity != null && entity.getIdUsuario() >0 && sql.equals("")){
			sql += " ent.idUsuario = " +entity.getIdUsuario();
		}
		
		if (entity.getIdPerfil()!= null && entity.getIdPerfil()>0 &&
				!sql.equals("")) {
			sql += " AND ent.idPerfil = " +entity.getIdPerfil();
		}else if(entity.getIdPerfil()!= null && entity.getIdPerfil()>0 && sql.equals("")){
			sql += " ent.idPerfil = " +entity.getIdPerfil();
		}
		
		// The operation date is formatted as yyyy-MM-dd, so only the calendar day is compared and
		// any time of day on the sample is dropped.
		if (entity.getFechaOperacion()!= null &&
				!sql.equals("")) {
			sql += " AND ent.fechaOperacion = '" +new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaOperacion()) +"'";
		}else if(entity.getFechaOperacion()!= null && sql.equals("")){
			sql += " ent.fechaOperacion = '" +new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaOperacion()) +"'";
		}
		
	
		// Payment type is a substring match after upper-casing: a sample value of fed becomes LIKE
		// '%FED%'.
		if (entity.getTipoPagaduria()!= null && !entity.getTipoPagaduria().equals("")
				&& !sql.equals("")) {
			sql += " AND ent.tipoPagaduria LIKE '%" +entity.getTipoPagaduria().toUpperCase().replace("'", "''") + "%' ";
		}else if(entity.getTipoPagaduria()!= null && !entity.getTipoPagaduria().equals("")
				&& sql.equals("")) {
			sql += " ent.tipoPagaduria LIKE '%" +entity.getTipoPagaduria().toUpperCase().replace("'", "''") + "%' ";
		}	
		
		if (sql == "") {
			sql = "select ent"
					+ " from CatDistribucion ent "
					+ " left join fetch  ent.catPagaduria paga "
					+ " left join fetch  ent.catEntidadFed entFed "
					+ " left join fetch  ent.catTipoNomina nomina"
					+ " left join fetch  ent.catModDist modDist"
					+ " left join fetch  ent.catUnidadAdmin unidad"
					+ " left join fetch  unidad.catDelegacion deleg"
					+ " WHERE \tpaga.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria and entFed.idCatEntidadFed = ent.catEntidadFed.idCatEntidadFed and nomina.idCatTipoNomina = ent.catTipoNomina.idCatTipoNomina and modDist.idCatModDist = ent.catModDist.idCatModDist and unidad.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin and deleg.id.idCatDelegacion = ent.catUnidadAdmin.catDelegacion.id.idCatDelegacion"
					+ "\tand entidad.eliminado = '0'";
		} else {
			// Puts the joins and their equality conditions in front of the accumulated filters.
			// These equalities compare left-joined aliases, so a row that lacks any of the six
			// associations gets null there and is excluded.
			sql = "Select ent From CatDistribucion ent "
					+ " left join fetch  ent.catPagaduria paga "
					+ " left join fetch  ent.catEntidadFed entFed "
					+ " left join fetch  ent.catTipoNomina nomina"
					+ " left join fetch  ent.catModDist modDist"
					+ " left join fetch  ent.catUnidadAdmin unidad"
					+ " left join fetch  unidad.catDelegacion deleg"
					+ " WHERE \tpaga.id.idCatPagaduria = ent.catPagaduria.id.idCatPagaduria and entFed.idCatEntidadFed = ent.catEntidadFed.idCatEntidadFed and nomina.idCatTipoNomina = ent.catTipoNomina.idCatTipoNomina and modDist.idCatModDist = ent.catModDist.idCatModDist and unidad.idCatUnidadAdmin = ent.catUnidadAdmin.idCatUnidadAdmin and deleg.id.idCatDelegacion = ent.catUnidadAdmin.catDelegacion.id.idCatDelegacion "
					+ " and " + sql;
		}
		// Prints the final HQL to standard output before running it.
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}



	@Override
	public List<CatDistribucion> findAllCatDistribucion() {
		// Uses the same joins as findByExample with only the eliminado filter, so it returns every
		// live row with its associations loaded.
		List<CatDistribucion> entidades = super.executeFindQuery("select entidad"
				+ " from CatDistribucion entidad "
				+ " left join fetch  entidad.catPagaduria paga "
				+ " left join fetch  entidad.catEntidadFed entFed "
				+ " left join fetch  entidad.catTipoNomina nomina"
				+ " left join fetch  entidad.catModDist modDist"
				+ " left join fetch  entidad.catUnidadAdmin unidad"
				+ " left join fetch  unidad.catDelegacion deleg"
				+ " WHERE \tpaga.id.idCatPagaduria = entidad.catPagaduria.id.idCatPagaduria and entFed.idCatEntidadFed = entidad.catEntidadFed.idCatEntidadFed and nomina.idCatTipoNomina = entidad.catTipoNomina.idCatTipoNomina and modDist.idCatModDist = entidad.catModDist.idCatModDist "
				+ "and unidad.idCatUnidadAdmin = entidad.catUnidadAdmin.idCatUnidadAdmin and deleg.id.idCatDelegacion = entidad.catUnidadAdmin.catDelegacion.id.idCatDelegacion"
				+ "\tand entidad.eliminado = '0'");
		return entidades;
	}

	@Override
	public CatDistribucion findByIdCatDistribucion(Integer id) {
		// Callers must pass the id of a live row. An unknown or deleted id leaves the list empty,
		// and get(0) then throws IndexOutOfBoundsException.
		List<CatDistribucion> entidades = super
				.executeFindQuery("select entidad"
						+ " from CatDistribucion entidad "
						+ " left join fetch  entidad.catPagaduria paga "
						+ " left join fetch  entidad.catEntidadFed entFed "
						+ " left join fetch  entidad.catTipoNomina nomina"
						+ " left join fetch  entidad.catModDist modDist"
						+ " left join fetch  entidad.catUnidadAdmin unidad"
						+ " left join fetch  unidad.catDelegacion deleg"
						+ " WHERE \tpaga.id.idCatPagaduria = entidad.catPagaduria.id.idCatPagaduria and entFed.idCatEntidadFed = entidad.catEntidadFed.idCatEntidadFed and nomina.idCatTipoNomina = entidad.catTipoNomina.idCatTipoNomina and modDist.idCatModDist = entidad.catModDist.idCatModDist and unidad.idCatUnidadAdmin = entidad.catUnidadAdmin.idCatUnidadAdmin and deleg.id.idCatDelegacion = entidad.catUnidadAdmin.catDelegacion.id.idCatDelegacion"
						+ "\tand entidad.eliminado = '0' and entidad.idCatDistribucion = "
						+ id);
		CatDistribucion entidad = entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatDistribucion(CatDistribucion entidad) {
		boolean result;
		// Soft delete: the eliminado = '0' guard means a repeat call updates nothing, so the
		// result is true only when exactly one live row was flagged.
		int res = super.executeUpdateQuery("UPDATE CatDistribucion entidad SET entidad.eliminado = '1' WHERE entidad.idCatDistribucion = "
						+ entidad.getIdCatDistribucion()
						+ " AND entidad.eliminado = '0'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public boolean updateCatDistribucion(CatDistribucion entidad) {
		boolean result;
		// The operation date must be set, because it is formatted to yyyy-MM-dd before the
		// statement is built.
		Date fecha = entidad.getFechaOperacion();
		String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(fecha).toString();
		
		// Overwrites every editable column, setting each association by its id, so all four
		// associations must be non-null. The WHERE has no eliminado guard, so a row already
		// flagged deleted is also updated, and eliminado takes whatever value the argument
		// carries.
		int res = super
				.executeUpdateQuery("UPDATE CatDistribucion entidad SET  entidad.eliminado = '"
						+ String.valueOf(entidad.getEliminado()).replace("'", "''")
						+ "'"
						+ " ,entidad.tipoPagaduria = '"
						+ String.valueOf(entidad.getTipoPagaduria()).replace("'", "''")
						+ "'"
						+ " ,entidad.catTipoNomina="
						+ entidad.getCatTipoNomina().getIdCatTipoNomina()
						+ " ,entidad.catEntidadFed="
						+ entidad.getCatEntidadFed().getIdCatEntidadFed()
						+ " ,entidad.catUnidadAdmin="
						+ entidad.getCatUnidadAdmin().getIdCatUnidadAdmin()
						+ " ,entidad.catModDist="
						+ entidad.getCatModDist().getIdCatModDist()
						+ " ,entidad.idUsuario="+entidad.getIdUsuario()
						+ " ,entidad.idPerfil="+entidad.getIdPerfil()
						+ " ,entidad.fechaOperacion='"+fechaStr+"'"
						+ " WHERE entidad.idCatDistribucion = "
						+ entidad.getIdCatDistribucion());
		// True only when exactly one row matched the id.
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

}
