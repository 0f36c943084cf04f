/*
 * Reads, checks for duplicates and soft-deletes CatTipoPagCaja rows by building JPQL strings for
 * the inherited GenericDao query methods. findByExample and findTipoPagoCajaByTipos filter active
 * rows (eliminado '0'). The duplicate checks instead scan every row, whether or not it is deleted,
 * for a clashing description or idTipoPagCaja. findDuplicateUpdate is the variant for editing,
 * since it ignores the row being edited. Another finder reaches this catalogue from a
 * CatMotCanPres id by matching descriptions. Deletion only sets eliminado to '1', so deleted rows
 * disappear from the active-row finders but still count in the duplicate checks.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoPagoCajaDAO;
import net.evdator.application.integration.entity.CatTipoPagCaja;
import net.evdator.common.gdao.GenericDao;

public class CatalogoTipoPagoCajaDAO extends GenericDao implements ICatalogoTipoPagoCajaDAO{

    public CatalogoTipoPagoCajaDAO(){
        super(CatTipoPagCaja.class.getName());
    }

    public List<Object> findByExample(Object object) {

        CatTipoPagCaja entity = (CatTipoPagCaja) object;
        String sql = "";
        
        // A null example returns an empty list straight away.
        if (entity == null) {
            return new ArrayList<Object>();
        }

        sql = " ent.eliminado = '0' ";
        
        if (entity.getIdCatTipoPagCaja() != null && entity.getIdCatTipoPagCaja() > 0) {
            sql += " AND ent.idCatTipoPagCaja = " + entity.getIdCatTipoPagCaja();
        }
        
        // Unlike the other id filters, this one accepts any non-zero value, so a negative
        // idTipoPagCaja is still added as a filter. The chosen value is also printed to standard
        // output.
        if (entity.getIdTipoPagCaja() != null && entity.getIdTipoPagCaja()!=0){
            System.out.println("------------El tipo es: "+entity.getIdTipoPagCaja());
            sql +=" AND ent.idTipoPagCaja = "+entity.getIdTipoPagCaja();
        }
        
        if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
            // The text is upper-cased and its quotes doubled before being embedded, so the LIKE
            // finds it anywhere inside the stored description.
            sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
        }
        
        if (sql == "") {
            sql = "Select ent From CatTipoPagCaja ent";
        } else {
            sql = "Select ent From CatTipoPagCaja ent Where " + sql;
        }
        System.out.println("Ejecutando query : " + sql);
        return super.executeFindQuery(sql);
    }

    public boolean findDuplicate(Object object) {
        CatTipoPagCaja entity = (CatTipoPagCaja) object;
        // String.valueOf turns a null description into the text "null", which is then compared
        // literally. Single quotes are doubled so the value can sit inside the quoted JPQL
        // literal.
        String descripcion = String.valueOf(entity.getDescripcion()).replace("'", "''");
        // The first query looks for a row matching both description and type. Only when none
        // exists does the second query look for a row matching either one. The result is true
        // whenever any row, active or deleted, shares the description or the idTipoPagCaja. For
        // example, a new entry reusing an existing type id with a fresh description is still
        // reported as a duplicate.
        List<CatTipoPagCaja> validos =  super.executeFindQuery("select entidad from CatTipoPagCaja entidad WHERE entidad.descripcion = '"+descripcion+"' AND entidad.idTipoPagCaja = "+entity.getIdTipoPagCaja());
        if(validos.isEmpty()){
            List<CatTipoPagCaja> existen = super.executeFindQuery("select entidad from CatTipoPagCaja entidad WHERE entidad.descripcion = '"+descripcion+"' OR entidad.idTipoPagCaja = "+entity.getIdTipoPagCaja());
            if(existen.isEmpty()){
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }
    
    
    public boolean findDuplicateUpdate(Object object) {
        CatTipoPagCaja entity = (CatTipoPagCaja) object;
        String descripcion = String.valueOf(entity.getDescripcion()).replace("'", "''");
        // Same two-step check as findDuplicate, except that the row whose idCatTipoPagCaja matches
        // the entity is excluded, so a record being saved does not clash with itself.
        List<CatTipoPagCaja> validos = super.executeFindQuery("select entidad from CatTipoPagCaja entidad WHERE entidad.descripcion = '"+descripcion+"' AND entidad.idTipoPagCaja = "+entity.getIdTipoPagCaja()+" AND entidad.idCatTipoPagCaja <> "+entity.getIdCatTipoPagCaja());
        if(validos.isEmpty()){
            // The parentheses around the OR are needed so that the self-exclusion applies to both
            // alternatives. Without them, a row matching only by description would be counted even
            // if it were the record itself.
            List<CatTipoPagCaja> existen = super.executeFindQuery("select entidad from CatTipoPagCaja entidad WHERE (entidad.descripcion = '"+descripcion+"' OR entidad.idTipoPagCaja = "+entity.getIdTipoPagCaja()+") AND entidad.idCatTipoPagCaja <> "+entity.getIdCatTipoPagCaja());
            if(existen.isEmpty()){
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }
    
    public List<CatTipoPagCaja> findAllCatTipoPagCaja() {
        List<CatTipoPagCaja> entidades = super.executeFindQuery("select entidad from CatTipoPagCaja entidad WHERE entidad.eliminado='0'");
        return entidades;
    }
    
    public CatTipoPagCaja findByIdCatTipoPagCaja(Integer id){
        // Returns null when the list is null or empty, and otherwise the first active row with
        // that idCatTipoPagCaja.
        List<CatTipoPagCaja> entidades =  super.executeFindQuery("select entidad from CatTipoPagCaja entidad WHERE entidad.eliminado='0' AND entidad.idCatTipoPagCaja = "+id);
        CatTipoPagCaja entidad = null;
        if(entidades!=null && entidades.size()>0){
            entidad = entidades.get(0);
        }
        return entidad;
    }
    
    public boolean deleteCatTipoPagCaja(CatTipoPagCaja entidad){
        boolean result = false;
        int res = super.executeUpdateQuery("UPDATE CatTipoPagCaja entidad SET entidad.eliminado = '1' WHERE entidad.idCatTipoPagCaja = "+entidad.getIdCatTipoPagCaja()+" AND entidad.eliminado = '0'");
        if(res == 1){
            result = true;
        }else{
            result = false;
        }
        return result;
    }
    
    public CatTipoPagCaja findTipoPagoCajaByMotivoCancelacion(Integer id) {        
        // Joins the two catalogues on equal description text. It returns the first active
        // CatTipoPagCaja whose description equals that of the CatMotCanPres row with the given id,
        // or null if none matches. The CatMotCanPres row's own eliminado flag is not checked.
        List<CatTipoPagCaja> entidades =  super.executeFindQuery("select entidad from CatTipoPagCaja entidad, CatMotCanPres mot " +
                                                                  " WHERE entidad.eliminado='0' " +
                                                                  " AND entidad.descripcion = mot.descripcion " +
                                                                  " AND mot.idCatMotCanPres = "+id);
        CatTipoPagCaja entidad = null;
        if(entidades!=null && entidades.size()>0){
            entidad = entidades.get(0);            
        }
        return entidad;
    }
    
    public List<CatTipoPagCaja> findTipoPagoCajaByTipos(List<Integer> tipos) {
        String sql = "";
        
        sql = " ent.eliminado = '0' ";
                
        String condicionTipos = "";
        
        // For tipos [3, 5] the loop yields " AND ent.idTipoPagCaja IN (  3, 5," and the substring
        // then drops the trailing comma before closing the bracket. A null or empty list adds no
        // IN clause, so every active row is returned. A null element throws NullPointerException
        // at toString.
        if(tipos != null && tipos.size()> 0){
            condicionTipos = " AND ent.idTipoPagCaja IN ( ";
            for(Integer in : tipos){
                condicionTipos = condicionTipos + " ".concat(in.toString()+",");
            }
            condicionTipos = condicionTipos.substring(0, condicionTipos.length()-1)+ ") ";
        }
        
       
        if (sql == "") {
            sql = "Select ent From CatTipoPagCaja ent";
        } else {
            sql = "Select ent From CatTipoPagCaja ent Where " + sql + condicionTipos;
        }
        System.out.println("Ejecutando query : " + sql);
        return super.executeFindQuery(sql);
    }
}
