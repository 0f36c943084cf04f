/*
 * Reads and soft-deletes CatTipoPresto catalogue rows through JPQL strings passed to the inherited
 * GenericDao query methods. findByExample filters active rows by idTipoPresto and by description
 * text. The id finder and delete both key on idCatTipoPresto, a different field from the one the
 * example filter uses. Reads require eliminado '0', and delete marks a row '1' rather than
 * removing it. Unlike its sibling DAOs, this findByExample does not print the query it runs.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoPresupuestoDAO;
import net.evdator.application.integration.entity.CatTipoPresto;
import net.evdator.common.gdao.GenericDao;

public class CatalogoTipoPresupuestoDAO extends GenericDao implements ICatalogoTipoPresupuestoDAO{

    public CatalogoTipoPresupuestoDAO(){
        super(CatTipoPresto.class.getName());
    }

    public List<Object> findByExample(Object object) {
        CatTipoPresto entity = (CatTipoPresto) object;
        String sql = "";

        // A null example returns an empty list before any query is built.
        if (entity == null) {
            return new ArrayList<Object>();
        }

        sql = " ent.eliminado = '0' ";
        
        // sql already holds the active-row condition at this point, so a positive idTipoPresto is
        // appended with a leading AND.
        if (entity.getIdTipoPresto() != null && entity.getIdTipoPresto() > 0 && !sql.equalsIgnoreCase("")) {
            sql += " AND ent.idTipoPresto = " + entity.getIdTipoPresto();
        } else if (entity.getIdTipoPresto() != null && entity.getIdTipoPresto() > 0 && sql.equalsIgnoreCase("")){
            sql +=" ent.idTipoPresto = "+entity.getIdTipoPresto();
        }
        
        if(entity.getDescripcion()!=null && !entity.getDescripcion().equals("") && !sql.equalsIgnoreCase("") ){
            // A non-empty description is upper-cased, has its single quotes doubled, and is
            // matched anywhere inside the stored value.
            sql+=" AND ent.descripcion LIKE '%"+entity.getDescripcion().toUpperCase().replace("'", "''")+"%' ";
        }else if(entity.getDescripcion()!=null && entity.getDescripcion().equals("") && sql.equalsIgnoreCase("")){
            sql+=" ent.descripcion LIKE '%"+entity.getDescripcion().toUpperCase().replace("'", "''")+"%' ";
        }

        if (sql == "") {
            sql = "Select ent From CatTipoPresto ent";
        } else {
            sql = "Select ent From CatTipoPresto ent Where " + sql;
        }
        return super.executeFindQuery(sql);
    }
        
    public List<CatTipoPresto> findAllCatTipoPresto(){
        List<CatTipoPresto> entidades = super.executeFindQuery("select entidad from CatTipoPresto entidad WHERE entidad.eliminado='0'");
        return entidades;
    }
    
    public CatTipoPresto findByIdCatTipoPresto(Integer id){
        List<CatTipoPresto> entidades = super.executeFindQuery("select entidad from CatTipoPresto entidad WHERE entidad.eliminado='0' AND entidad.idCatTipoPresto = "+id);
        // Returns null when nothing matches, and otherwise the first row.
        CatTipoPresto entidad = entidades.isEmpty() ? null : entidades.get(0);
        return entidad;
    }
    
    public boolean deleteCatTipoPresto(CatTipoPresto entidad){
        boolean result = false;
        // The row must still be active for the update to match. The result is true only when the
        // update call returns 1.
        int res = super.executeUpdateQuery("UPDATE CatTipoPresto entidad SET entidad.eliminado = '1' WHERE entidad.idCatTipoPresto = "+entidad.getIdCatTipoPresto()+" AND entidad.eliminado = '0'");
        if(res == 1){
            result = true;
        }else{
            result = false;
        }
        return result;
    }    
}
