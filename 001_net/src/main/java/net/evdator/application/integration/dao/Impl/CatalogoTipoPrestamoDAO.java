/*
 * Queries and soft-deletes CatTipoPrestamo catalogue rows by handing JPQL strings to the inherited
 * GenericDao methods. findByExample combines the example's set fields, including the two code
 * fields, into AND-ed filters. The remaining finders return all active rows, one by id, or only
 * active rows whose id is 14 or higher. All reads require eliminado '0', and delete only sets that
 * flag to '1'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoPrestamoDAO;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.common.gdao.GenericDao;

public class CatalogoTipoPrestamoDAO extends GenericDao implements ICatalogoTipoPrestamoDAO{

    public CatalogoTipoPrestamoDAO(){
        super(CatTipoPrestamo.class.getName());
    }

    public List<Object> findByExample(Object object) {
        CatTipoPrestamo entity = (CatTipoPrestamo) object;
        String sql = "";
        
        // A null example produces an empty list without a query.
        if (entity == null) {
            return new ArrayList<Object>();
        }

        // The active-row condition is always present, so id and code filters are appended with AND
        // and are skipped when null, zero or negative. For example, codigoAutorizacion 0 adds no
        // filter.
        sql = " ent.eliminado = '0' ";
        
        if (entity.getIdCatTipoPrestamo() != null && entity.getIdCatTipoPrestamo() > 0) {
            sql += " AND ent.idCatTipoPrestamo = " + entity.getIdCatTipoPrestamo();
        }
        
        if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
            // The search text is upper-cased with single quotes doubled, then wrapped in % signs
            // for a match anywhere in the stored description.
            sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
        }
        
        if (entity.getCodigoAutorizacion() != null && entity.getCodigoAutorizacion() > 0) {
            sql += " AND ent.codigoAutorizacion = " + entity.getCodigoAutorizacion();
        }
        
        if (entity.getCodigoCancelacion() != null && entity.getCodigoCancelacion() > 0) {
            sql += " AND ent.codigoCancelacion = " + entity.getCodigoCancelacion();
        }
        
        if (sql == "") {
            sql = "Select ent From CatTipoPrestamo ent";
        } else {
            sql = "Select ent From CatTipoPrestamo ent Where " + sql;
        }
        System.out.println("Ejecutando query : " + sql);
        return super.executeFindQuery(sql);
    }
    
    public List<CatTipoPrestamo> findAllCatTipoPrestamo(){
        List<CatTipoPrestamo> entidades = super.executeFindQuery("select entidad from CatTipoPrestamo entidad WHERE entidad.eliminado='0'");
        return entidades;
    }
    
    public CatTipoPrestamo findByIdCatTipoPrestamo(Integer id){
        List<CatTipoPrestamo> entidades = super.executeFindQuery("select entidad from CatTipoPrestamo entidad WHERE entidad.eliminado='0' AND entidad.idCatTipoPrestamo = "+id);
        // No match returns null, and otherwise the first row in the list.
        CatTipoPrestamo entidad = entidades.isEmpty() ? null : entidades.get(0);
        return entidad;
    }
    
    public boolean deleteCatTipoPrestamo(CatTipoPrestamo entidad) {
        boolean result = false;
        // The eliminado = '0' guard means only an active row is updated. True is returned only
        // when the update call gives exactly 1.
        int res = super.executeUpdateQuery("UPDATE CatTipoPrestamo entidad SET entidad.eliminado = '1' WHERE entidad.idCatTipoPrestamo = "+entidad.getIdCatTipoPrestamo()+" AND entidad.eliminado = '0'");
        if (res == 1) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public List<CatTipoPrestamo> findAllTiposActuales() {
        // Applies a fixed lower bound of 14 on idCatTipoPrestamo on top of the active-row filter,
        // so rows with smaller ids are never returned even when active.
        List<CatTipoPrestamo> entidades = super.executeFindQuery("select entidad from CatTipoPrestamo entidad WHERE entidad.eliminado='0'  AND entidad.idCatTipoPrestamo >= 14");
        return entidades;    
    }
}
