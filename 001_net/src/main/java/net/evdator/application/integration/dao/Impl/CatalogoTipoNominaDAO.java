/*
 * Reads and soft-deletes CatTipoNomina catalogue rows by building JPQL strings and passing them to
 * the inherited GenericDao query methods. findByExample turns the filled-in fields of an example
 * object into filters joined with AND. The other finders return all active rows or a single row by
 * id. Every read keeps only rows whose eliminado flag is '0', and deletion sets that flag to '1'
 * instead of removing the row, so a deleted entry drops out of every lookup here.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoNominaDAO;
import net.evdator.application.integration.entity.CatTipoNomina;
import net.evdator.common.gdao.GenericDao;

public class CatalogoTipoNominaDAO extends GenericDao implements ICatalogoTipoNominaDAO{

    public CatalogoTipoNominaDAO(){
        super(CatTipoNomina.class.getName());
    }

    public List<Object> findByExample(Object object) {
        CatTipoNomina entity = (CatTipoNomina) object;
        String sql = "";
        
        // A null example returns a fresh empty list and never reaches the database.
        if (entity == null) {
            return new ArrayList<Object>();
        }

        // The active-row filter always opens the condition, so each later criterion is appended
        // with a leading AND. An id that is null, zero or negative adds nothing; for example,
        // idTipoNomina 0 is ignored.
        sql = " ent.eliminado = '0' ";
        
        if (entity.getIdCatTipoNomina() != null && entity.getIdCatTipoNomina() > 0) {
            sql += " AND ent.idCatTipoNomina = " + entity.getIdCatTipoNomina();
        }
        
        if (entity.getIdTipoNomina() != null && entity.getIdTipoNomina() > 0) {
            sql += " AND ent.idTipoNomina = " + entity.getIdTipoNomina();
        }
        
        if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
            // Only the search text is upper-cased, and each single quote is doubled (O'NEIL
            // becomes O''NEIL) so the literal stays closed. The column is compared as stored, and
            // the surrounding % signs let the text match anywhere in it.
            sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
        }
        
        if (sql == "") {
            sql = "Select ent From CatTipoNomina ent";
        } else {
            sql = "Select ent From CatTipoNomina ent Where " + sql;
        }
        System.out.println("Ejecutando query : " + sql);
        return super.executeFindQuery(sql);
    }

    public List<CatTipoNomina> findAllCatTipoNomina() {
        List<CatTipoNomina> entidades = super.executeFindQuery("select entidad from CatTipoNomina entidad WHERE entidad.eliminado='0'");
        return entidades;
    }
    
    public CatTipoNomina findByIdCatTipoNomina(Integer id){
        List<CatTipoNomina> entidades = super.executeFindQuery("select entidad from CatTipoNomina entidad WHERE entidad.eliminado='0' AND entidad.idCatTipoNomina = "+id);
        // No match gives null. When several rows match, the first one in list order is returned.
        CatTipoNomina entidad = entidades.isEmpty() ? null : entidades.get(0);
        return entidad;
    }
    
    public boolean deleteCatTipoNomina(CatTipoNomina entidad){
        boolean result = false;
        // The eliminado = '0' guard stops a row already marked '1' from matching again. The method
        // therefore reports true only when the update call returns exactly 1.
        int res = super.executeUpdateQuery("UPDATE CatTipoNomina entidad SET entidad.eliminado = '1' WHERE entidad.idCatTipoNomina = " + entidad.getIdCatTipoNomina()+" AND entidad.eliminado = '0'");
        if (res == 1) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
