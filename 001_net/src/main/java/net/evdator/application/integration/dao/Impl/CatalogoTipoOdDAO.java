/*
 * Looks up and soft-deletes CatTipoOd catalogue rows through JPQL strings run by the inherited
 * GenericDao methods. findByExample builds an AND-joined filter from whichever fields of the
 * example are set. The other finders return every active row or one row by idCatTipoOd. Reads are
 * limited to rows with eliminado '0', and delete only sets that flag to '1', so callers never see
 * removed entries through this class.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoOdDAO;
import net.evdator.application.integration.entity.CatTipoOd;
import net.evdator.common.gdao.GenericDao;

public class CatalogoTipoOdDAO extends GenericDao implements ICatalogoTipoOdDAO{

    public CatalogoTipoOdDAO(){
        super(CatTipoOd.class.getName());
    }
    
    public List<Object> findByExample(Object object) {
        CatTipoOd entity = (CatTipoOd) object;
        String sql = "";
        
        // A null example short-circuits to an empty list without running a query.
        if (entity == null) {
            return new ArrayList<Object>();
        }

        // Every query starts from the active-row condition, and each optional criterion is added
        // with AND. Numeric ids count only when they are non-null and above zero.
        sql = " ent.eliminado = '0' ";
        
        if (entity.getIdCatTipoOd() != null && entity.getIdCatTipoOd() > 0) {
            sql += " AND ent.idCatTipoOd = " + entity.getIdCatTipoOd();
        }
        
        if (entity.getIdTipoOd() != null && entity.getIdTipoOd() > 0) {
            sql += " AND ent.idTipoOd = " + entity.getIdTipoOd();
        }
        
        if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
            // The search text is upper-cased and its single quotes doubled before it goes inside
            // the LIKE literal, giving a substring match on the stored column value.
            sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
        }
        
        if (entity.getEliminado() != null && !entity.getEliminado().equals("")) {
            // A non-empty eliminado on the example is added as a further LIKE on top of the fixed
            // eliminado = '0' condition, so a row must satisfy both to be returned.
            sql += " AND ent.eliminado LIKE '%" + entity.getEliminado().replace("'", "''") + "%' ";
        }
        
        if (sql == "") {
            sql = "Select ent From CatTipoOd ent";
        } else {
            sql = "Select ent From CatTipoOd ent Where " + sql;
        }
        System.out.println("Ejecutando query : " + sql);
        return super.executeFindQuery(sql);
    }
    
    public List<CatTipoOd> findAllCatTipoOd(){
        List<CatTipoOd> entidades = super.executeFindQuery("select entidad from CatTipoOd entidad WHERE entidad.eliminado='0'");
        return entidades;
    }
    
    public CatTipoOd findByIdCatTipoOd(Integer id){
        List<CatTipoOd> entidades =  super.executeFindQuery("select entidad from CatTipoOd entidad WHERE entidad.eliminado='0' AND entidad.idCatTipoOd = "+id);
        // This finder also treats a null list from the query call as no match, and returns null in
        // that case as well as for an empty list.
        CatTipoOd entidad = (entidades == null || entidades.isEmpty()) ? null : entidades.get(0);
        return entidad;
    }
    
    public boolean deleteCatTipoOd(CatTipoOd entidad){
        boolean result = false;
        // The row must still be active to be updated. The method returns true only when the update
        // call reports exactly 1, and false for an unknown id or an already deleted row.
        int res = super.executeUpdateQuery("UPDATE CatTipoOd entidad SET entidad.eliminado = '1' WHERE entidad.idCatTipoOd = "+entidad.getIdCatTipoOd()+" AND entidad.eliminado = '0'");
        if(res == 1){
            result = true;
        }else{
            result = false;
        }
        return result;
    }
}
