/*
 * Finds and soft-deletes CatTipoRegOd catalogue rows by building JPQL strings for the inherited
 * GenericDao query methods. findByExample turns the example's populated fields into AND-joined
 * conditions over active rows. The other finders return all active rows or a single one by
 * idCatTipoRegOd. Deletion switches eliminado from '0' to '1', and every read here requires '0',
 * so deleted rows are hidden from all lookups in this class.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoRegistroODDAO;
import net.evdator.application.integration.entity.CatTipoRegOd;
import net.evdator.common.gdao.GenericDao;

public class CatalogoTipoRegistroODDAO extends GenericDao implements ICatalogoTipoRegistroODDAO{

    public CatalogoTipoRegistroODDAO(){
        super (CatTipoRegOd.class.getName());
    }

    public List<Object> findByExample(Object object) {
        
        CatTipoRegOd entity = (CatTipoRegOd) object;
        String sql = "";
        
        // A null example gives an empty list without touching the database.
        if (entity == null) {
            return new ArrayList<Object>();
        }

        // The eliminado = '0' condition always leads, and each optional filter follows with AND.
        // Ids are used only when non-null and greater than zero.
        sql = " ent.eliminado = '0' ";
        
        if (entity.getIdCatTipoRegOd() != null && entity.getIdCatTipoRegOd() > 0) {
            sql += " AND ent.idCatTipoRegOd = " + entity.getIdCatTipoRegOd();
        }
        
        if (entity.getIdTipoRegOd() != null && entity.getIdTipoRegOd() > 0) {
            sql += " AND ent.idTipoRegOd = " + entity.getIdTipoRegOd();
        }
        
        if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
            // The description is upper-cased with single quotes doubled, then matched as a
            // substring of the stored column.
            sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
        }
        
        if (entity.getEliminado() != null && !entity.getEliminado().equals("")) {
            // An eliminado value on the example becomes an extra LIKE alongside the fixed '0'
            // condition, so both must hold for a row to be returned.
            sql += " AND ent.eliminado LIKE '%" + entity.getEliminado().replace("'", "''") + "%' ";
        }
        
        if (sql == "") {
            sql = "Select ent From CatTipoRegOd ent";
        } else {
            sql = "Select ent From CatTipoRegOd ent Where " + sql;
        }
        System.out.println("Ejecutando query : " + sql);
        return super.executeFindQuery(sql);
    }
    
    public List<CatTipoRegOd> findAllCatTipoRegOd(){
        List<CatTipoRegOd> entidades = super.executeFindQuery("select entidad from CatTipoRegOd entidad WHERE entidad.eliminado='0'");
        return entidades;
    }
    
    public CatTipoRegOd findByIdCatTipoRegOd(Integer id){
        List<CatTipoRegOd> entidades = super.executeFindQuery("select entidad from CatTipoRegOd entidad WHERE entidad.eliminado='0' AND entidad.idCatTipoRegOd = "+id);
        // Empty results map to null, and otherwise the first row is returned.
        CatTipoRegOd entidad = entidades.isEmpty() ? null : entidades.get(0);
        return entidad;
    }
    
    public boolean deleteCatTipoRegOd(CatTipoRegOd entidad){
        boolean result = false;
        // Only a row that is still active is updated. The method returns true only when the update
        // call returns exactly 1, so a repeated delete on the same row returns false.
        int res = super.executeUpdateQuery("UPDATE CatTipoRegOd entidad SET entidad.eliminado = '1' WHERE entidad.idCatTipoRegOd = "+entidad.getIdCatTipoRegOd()+" AND entidad.eliminado = '0'");
        if(res == 1){
            result = true;
        }else{
            result = false;
        }
        return result;
    }    
}
