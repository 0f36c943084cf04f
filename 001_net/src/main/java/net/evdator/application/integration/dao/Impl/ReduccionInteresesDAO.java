/*
 * Reads and writes ConvRedIntMor rows with JPQL strings run by GenericDao's executeFindQuery,
 * executeUpdateQuery and save. Numeric filters are appended as they are, while status text first
 * passes through literal and is then placed between single quotes. candidatoConvenio and
 * findByExample print the trace and return null when the query throws. actualizaReduccion and
 * altaReduccion report a failure as false instead.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IReduccionInteresesDAO;
import net.evdator.application.integration.entity.ConvRedIntMor;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class ReduccionInteresesDAO extends GenericDao implements IReduccionInteresesDAO {

	public ReduccionInteresesDAO() {
		super("net.evdator.application.integration.entity.ConvRedIntMor");
	}

	/**
	 * Lists rows with estatus 'C' whose quincena20 equals the argument. For example, 5 yields "...
	 * WHERE ent.estatus='C' AND ent.quincena20=5".
	 */
	public List<ConvRedIntMor> candidatoConvenio(int quincena) {
		StringBuilder sql = new StringBuilder(
				"SELECT ent FROM ConvRedIntMor ent WHERE ent.estatus='C' AND ent.quincena20=");
		sql.append(quincena);
		String query = sql.toString();
		try {
			return super.executeFindQuery(query);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Changes only estatus on the row with the object's id, with the status quote-escaped. Returns
	 * true whenever executeUpdateQuery returns without throwing, whether or not a row matched.
	 */
	@Override
	public boolean actualizaReduccion(ConvRedIntMor obj) {
		try {
			super.executeUpdateQuery(
					"UPDATE ConvRedIntMor ent SET ent.estatus='" + literal(obj.getEstatus()) + "' WHERE ent.idConvRedIntMor="
							+ obj.getIdConvRedIntMor());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Any exception from save is swallowed and reported as false, and no trace is printed.
	 */
	public boolean altaReduccion(ConvRedIntMor obj) {
		try {
			super.save(obj);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * ANDs together each usable field of the example: ids, folio, quincena20, plazo and monto only
	 * when positive, estatus only when non-empty, fecha when non-null. A null example gives an
	 * empty list, and an example with no usable field returns every row.
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	public List<ConvRedIntMor> findByExample(ConvRedIntMor entity) {
		StringBuilder sql = new StringBuilder();

		if (entity == null)
			return new ArrayList<ConvRedIntMor>();

		if (entity.getIdConvRedIntMor() != null && entity.getIdConvRedIntMor() > 0)
			sql.append(" AND ent.idConvRedIntMor =")
					.append(entity.getIdConvRedIntMor());

		if (entity.getCatReduccionInt() != null && entity.getCatReduccionInt().getIdCatReduccionInt() > 0)
			sql.append(" AND ent.catReduccionInt.idCatReduccionInt =")
					.append(entity.getCatReduccionInt().getIdCatReduccionInt());

		if (entity.getCreditoOtorgado() != null && entity.getCreditoOtorgado().getIdCreditoOtorgado() > 0)
			sql.append(" AND ent.creditoOtorgado.idCreditoOtorgado=")
					.append(entity.getCreditoOtorgado().getIdCreditoOtorgado());

		if (entity.getFolioConvenio() != null && entity.getFolioConvenio() > 0)
			sql.append(" AND ent.folioConvenio=").append(entity.getFolioConvenio());

		if (entity.getFecha() != null) {
			String fecha = DateToString.ChangeToDate(entity.getFecha());
			sql.append(" AND ent.fecha='").append(fecha).append("'");
		}

		if (entity.getQuincena20() != null && entity.getQuincena20() > 0)
			sql.append(" AND ent.quincena20=").append(entity.getQuincena20());

		if (entity.getEstatus() != null && !(entity.getEstatus().equalsIgnoreCase("")))
			sql.append(" AND ent.estatus='").append(literal(entity.getEstatus())).append("'");

		if (entity.getPlazo() != null && entity.getPlazo() > 0)
			sql.append(" AND ent.plazo=").append(entity.getPlazo());

		if (entity.getMonto() != null && entity.getMonto() > 0)
			sql.append(" AND ent.monto=").append(entity.getMonto());

		if (sql.toString().equals(""))
			sql.append("SELECT ent FROM ConvRedIntMor ent");
		else
			sql.insert(0, "SELECT ent FROM ConvRedIntMor ent WHERE");

		// Every clause starts with " AND", so the inserted prefix produces "WHERE AND", which this
		// collapses. For example, folio 12 and plazo 24 give "SELECT ent FROM ConvRedIntMor ent
		// WHERE ent.folioConvenio=12 AND ent.plazo=24".
		String query = sql.toString().replace("WHERE AND", "WHERE");

		try {
			return super.executeFindQuery(query);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}
	/**
	 * Returns the first row whose folioConvenio equals the table's largest folioConvenio, or null
	 * when the query returns no rows. Exceptions are not caught here.
	 */
	public ConvRedIntMor folioConvenioActual(){

		ConvRedIntMor entidad = null;

		List<ConvRedIntMor> entidades =
				super.executeFindQuery("select  ent from ConvRedIntMor ent "+
						"where  ent.folioConvenio =(select MAX (folioConvenio) from ConvRedIntMor) ");

		if(!entidades.isEmpty())
			entidad = entidades.get(0);
		return entidad;
	}

	/**
	 * Doubles each apostrophe so the value can sit inside a single-quoted JPQL literal; null is
	 * returned as null.
	 */
	private static String literal(String valor) {
		if (valor == null)
			return null;
		return valor.replace("'", "''");
	}

}
