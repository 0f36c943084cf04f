/*
 * Queries and logically deletes CatFormaPago rows through GenericDao, where eliminado '0' marks a
 * live row and '1' a deleted one. findByExample composes an HQL filter from the example's set
 * fields, the two find methods return live rows only, and the delete method flips the flag.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFormaPagoDAO;
import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.common.gdao.GenericDao;

/**
 * Implementacion de los metodos que realizan las transacciones con la entidad <br> CatFormaPago de la base
 * de datos.
 */
public class CatalogoFormaPagoDAO extends GenericDao implements ICatalogoFormaPagoDAO {

	/**
	 * Constructor para instanciar el GenericDAO, enviado el tipo de entidad
	 * con CatFormaPago.
	 *
	 */	
	public CatalogoFormaPagoDAO(){
		super("net.evdator.application.integration.entity.CatFormaPago");
	}

    /**
     * The filter always begins with eliminado = '0'. A positive id adds an equality filter, and
     * each text field adds a substring LIKE match with its single quotes doubled. Example: id 4
     * and descripcion "o'ro" give "Where ent.eliminado = '0' AND ent.idCatFormaPago = 4 AND
     * ent.descripcion LIKE '%O''RO%'".
     */
    @Override
    public List<CatFormaPago> findByExample(final CatFormaPago entity) {
        String sql = "";

        if (entity == null) {
            return new ArrayList<CatFormaPago>();
        }

        sql = " ent.eliminado = \'0\' ";

        if (entity.getIdCatFormaPago() != null && entity.getIdCatFormaPago() > 0) {
            sql += " AND ent.idCatFormaPago = " + entity.getIdCatFormaPago();
        }

        if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
            // The search text is upper-cased, so it matches stored upper-case descriptions unless
            // the column's collation ignores case.
            sql += " AND ent.descripcion LIKE \'%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%\' ";
        }

        if (entity.getEliminado() != null && !entity.getEliminado().equals("")) {
            sql += " AND ent.eliminado LIKE \'%" + entity.getEliminado().replace("'", "''") + "%\' ";
        }

        if (sql == "") {

            sql = "Select ent From CatFormaPago ent";

        }
        else {

            sql = "Select ent From CatFormaPago ent Where " + sql;
        }

        System.out.println("Ejecutando query : " + sql);

        return super.executeFindQuery(sql);

    }

    @Override
    public List<CatFormaPago> findAllCatFormaPago() {
        List<CatFormaPago> entidades = super
            .executeFindQuery("select entidad from CatFormaPago entidad WHERE entidad.eliminado='0'");
        return entidades;
    }

    /**
     * Returns null when no live row has that id.
     */
    @Override
    public CatFormaPago findByIdCatFormaPago(Integer id) {
        List<CatFormaPago> entidades = super
            .executeFindQuery("select entidad from CatFormaPago entidad WHERE entidad.eliminado='0' AND entidad.idCatFormaPago = " + id);
        CatFormaPago entidad = entidades.isEmpty() ? null : entidades.get(0);
        return entidad;
    }

    /**
     * Succeeds only for a live row; the result is true when exactly one row moved from '0' to '1'.
     */
    @Override
    public boolean deleteCatFormaPago(CatFormaPago entidad) {
        boolean result = false;

        int res = super
            .executeUpdateQuery("UPDATE CatFormaPago entidad SET entidad.eliminado = '1' WHERE entidad.idCatFormaPago = "
                + entidad.getIdCatFormaPago() + " AND entidad.eliminado = '0'");

        if (res == 1) {
            result = true;
        }else{
            result = false;
        }
        return result;
    }
}
