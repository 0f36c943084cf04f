/*
 * Finds FormaPago records by example or in full through the inherited GenericDao query method,
 * building the WHERE clause only from the sample fields that are set.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IFormaPagoDAO;
import net.evdator.application.integration.entity.FormaPago;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

/**
 * Implementaci&oacute;n de m&eacute;todos de acceso a base de datos para
 * FormaPago, see FormaPago.
 * 
 * @see IFormaPagoDAO
 */
public class FormaPagoDAO extends GenericDao implements IFormaPagoDAO {


	/**
	 * Constructor por defecto.
	 */
	public FormaPagoDAO() {
		super(FormaPago.class.getName());
	}

	/**
	 * Retorna las entidades que corresponden con el ejemplo indicado.
	 * 
	 * @param entity
	 *            ejemplo de la forma de pago.
	 * @return lista de objetos de tipo formaPago.
	 */
	@Override
	public List<FormaPago> findByExample(FormaPago entity) {
		String sql = "";
		if (entity == null) {
			// A null sample returns an empty list instead of every row.
			return new ArrayList<FormaPago>();
		}

		// Load instance attributes for the where clause
		sql = "";
		// private java.lang.Integer idFormaPag;
		if (entity.getIdFormaPag() != null
				&& entity.getIdFormaPag().intValue() > 0) {
			// Ids of zero or below are ignored as unset.
			sql = sql + " AND ent.idFormaPag = " + entity.getIdFormaPag();
		}
		// private java.lang.Integer idFormaPago;
		if (entity.getIdFormaPago() != null
				&& entity.getIdFormaPago().intValue() > 0) {
			sql = sql + " AND ent.idFormaPago = " + entity.getIdFormaPago();
		}
		// private java.lang.String descripcion;
		if (entity.getDescripcion() != null
				&& !entity.getDescripcion().equals("")) {
			// Single quotes in descripcion are doubled before the LIKE, so it's is searched as
			// it''s, and the text matches anywhere in the column.
			sql = sql + " AND ent.descripcion LIKE '%"
					+ entity.getDescripcion().replace("'", "''") + "%'";
		}

		if (sql == "") {
			sql = "Select ent From FormaPago ent";
		} else {
			sql = "Select ent From FormaPago ent WHERE" + sql;
		}
		// Every filter starts with AND, so prefixing WHERE gives text like WHERE AND
		// ent.idFormaPag = 4, and this replacement drops the stray AND. With no filters the string
		// has no WHERE and passes through unchanged.
		String query = sql.replaceAll("WHERE AND", "WHERE");
		// Logs the final query before it runs.
		Log.info("Consulta: " + query);
		return super.executeFindQuery(query);
	}

	/**
	 * findAll FormaPago.
	 * 
	 * @return List<FormaPago> list.
	 */
	@Override
	public List<FormaPago> findAll() {
		return super.executeFindQuery("SELECT ent FROM FormaPago ent");
	}
}
