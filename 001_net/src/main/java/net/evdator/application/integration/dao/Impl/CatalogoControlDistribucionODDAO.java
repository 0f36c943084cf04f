/*
 * Reads and soft-deletes distribution control periods (fechaInicio, fechaFin,
 * quincenaDistribucion), each tied to a pagaduria within a ramo. eliminado '0' marks live rows and
 * '1' marks deleted ones. Most reads left-join-fetch the pagaduria and its ramo. The period and
 * date searches also return rows whose ramo and pagaduria ids are both null, alongside rows for
 * the requested pair.
 */
package net.evdator.application.integration.dao.Impl;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoControlDistribucionODDAO;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class CatalogoControlDistribucionODDAO extends GenericDao implements ICatalogoControlDistribucionODDAO {


    public CatalogoControlDistribucionODDAO() {
        super("net.evdator.application.integration.entity.CatContDistOd");
    }

    /**
     * Filters are appended to a builder that starts with the eliminado condition, and the SELECT
     * ... WHERE prefix is inserted at the front afterwards. The leading space in the initial text
     * keeps WHERE separate from ent.
     */
    public List<CatContDistOd> findByExample(CatContDistOd object) {
        if (object == null) {
            return new ArrayList<CatContDistOd>();
        }
        CatContDistOd entity = object;
        StringBuilder builder = new StringBuilder(" ent.eliminado = '0' ");
        // The pagaduria id is a string and is quoted. The ramo id is numeric and is only used when
        // it is positive.
        if (entity.getCatPagaduria() != null && entity.getCatPagaduria().getId().getIdCatPagaduria() != null && !entity.getCatPagaduria().getId().getIdCatPagaduria().equals("")) {
            builder.append(" AND ent.catPagaduria.id.idCatPagaduria = '");
            builder.append(entity.getCatPagaduria().getId().getIdCatPagaduria());
            builder.append("'");
        }
        if (entity.getCatPagaduria() != null && entity.getCatPagaduria().getId().getIdCatRamo() != null && entity.getCatPagaduria().getId().getIdCatRamo() > 0) {
            builder.append(" AND ent.catPagaduria.id.idCatRamo = ");
            builder.append(entity.getCatPagaduria().getId().getIdCatRamo());
        }
        if (entity.getQuincenaDistribucion() != null && entity.getQuincenaDistribucion() > 0) {
            builder.append(" AND ent.quincenaDistribucion = ");
            builder.append(entity.getQuincenaDistribucion());
        }
        // Dates are turned into text with DateToString.ChangeToDate and compared for equality as
        // quoted literals.
        if (entity.getFechaInicio() != null) {
            builder.append(" AND ent.fechaInicio = '");
            builder.append(DateToString.ChangeToDate(entity.getFechaInicio()));
            builder.append("'");
        }
        if (entity.getFechaFin() != null) {
            builder.append(" AND ent.fechaFin = '");
            builder.append(DateToString.ChangeToDate(entity.getFechaFin()));
            builder.append("'");
        }
        if (entity.getFecha() != null) {
            builder.append(" AND ent.fecha = '");
            builder.append(DateToString.ChangeToDate(entity.getFecha()));
            builder.append("'");
        }

        builder.insert(0, "SELECT ent FROM CatContDistOd ent " +
                "left join fetch ent.catPagaduria entidadpagaduria " +
                "left join fetch entidadpagaduria.catRamo entidadramo " +
                "WHERE");


        // The full query text is printed to standard output before it runs.
        System.out.println(builder.toString());
        return super.executeFindQuery(builder.toString());
    }

    public List<CatContDistOd> findAll() {
        List<CatContDistOd> entidades = super.executeFindQuery("SELECT entidad FROM CatContDistOd entidad " +
                "left join fetch entidad.catPagaduria entidadpagaduria " +
                "left join fetch entidadpagaduria.catRamo entidadramo " +
                "WHERE entidadpagaduria.id.idCatPagaduria = entidad.catPagaduria.id.idCatPagaduria " +
                "AND entidadramo.idCatRamo = entidad.catPagaduria.id.idCatRamo " +
                "AND entidad.eliminado='0'");
        return entidades;
    }

    /**
     * Returns null when no live row has this id. The pagaduria is not fetched here.
     */
    public CatContDistOd findById(Integer id) {

        List<CatContDistOd> entidades = super.executeFindQuery("SELECT entidad FROM CatContDistOd entidad " +
                "WHERE entidad.eliminado='0' AND entidad.idCatContDistOd = " + id);
        return entidades.isEmpty() ? null : entidades.get(0);
    }

    public boolean delete(CatContDistOd entidad) {
        boolean result = false;
        // Only live rows are flagged, so true means exactly one row went from '0' to '1'.
        int res = super.executeUpdateQuery("UPDATE CatContDistOd entidad SET" +
                " entidad.eliminado = '1'" +
                " WHERE entidad.idCatContDistOd = " + entidad.getIdCatContDistOd() +
                " AND " +
                "entidad.eliminado = '0'");
        if (res == 1)
            result = true;
        else
            result = false;
        return result;
    }


    /**
     * Each null part of id becomes an IS NULL test instead of being skipped. For example,
     * pagaduria "A1" with a null ramo and quincena 5 gives quincenaDistribucion='5' AND
     * idCatPagaduria='A1' AND idCatRamo IS NULL.
     */
    public List<CatContDistOd> buscarFechasRamPagQna(CatPagaduriaId id, Integer quincena) {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT dist FROM CatContDistOd dist " +
                "LEFT JOIN FETCH dist.catPagaduria pag " +
                "LEFT JOIN FETCH pag.catRamo catramo " +
                "WHERE  ");
        sql.append("dist.quincenaDistribucion='" + quincena + "' AND ");
        if (id.getIdCatPagaduria() != null) {
            sql.append(" dist.catPagaduria.id.idCatPagaduria='" + id.getIdCatPagaduria() + "'");
        } else {
            sql.append(" dist.catPagaduria.id.idCatPagaduria IS NULL");
        }
        sql.append(" AND");

        if (id.getIdCatRamo() != null) {
            sql.append(" dist.catPagaduria.id.idCatRamo='" + id.getIdCatRamo() + "'");
        } else {
            sql.append(" dist.catPagaduria.id.idCatRamo IS NULL");
        }

        sql.append(" AND dist.catPagaduria.catRamo.idCatRamo=catramo.idCatRamo AND dist.eliminado='0' ");
        return super.executeFindQuery(sql.toString());
    }

    /**
     * Finds live periods whose inclusive range fechaInicio..fechaFin contains fecha, which is
     * embedded as java.sql.Date's yyyy-mm-dd text. It returns rows for the exact ramo and
     * pagaduria as well as rows with both ids null, ordered by ramo and then pagaduria.
     */
    public List<CatContDistOd> buscarFechasPaquteOD(int ramo, String pagaduria, Date fecha) {
        List<CatContDistOd> fechasPaquete = super.executeFindQuery("Select ent FROM CatContDistOd ent left join " +
                "fetch ent.catPagaduria " +
                "WHERE ent.fechaInicio<='" + fecha + "' AND ent.fechaFin>='" + fecha + "' " +
                "AND ent.eliminado=0 " +
                "AND" +
                "((ent.catPagaduria.id.idCatPagaduria ='" + pagaduria + "' AND ent.catPagaduria.id.idCatRamo ='" + ramo + "') " +
                "OR (ent.catPagaduria.id.idCatRamo IS NULL AND ent.catPagaduria.id.idCatPagaduria IS NULL))" +
                " ORDER BY ent.catPagaduria.id.idCatRamo, " +
                " ent.catPagaduria.id.idCatPagaduria");
        return fechasPaquete;
    }

    /**
     * AND binds tighter than OR, so the last alternative matches only rows where ramo and
     * pagaduria are both null. A row matching either id on its own is also included. Results are
     * ordered by quincena, then by pagaduria and ramo descending.
     */
    public List<CatContDistOd> obtenListaPorRamoOPagaduria(int ramo, String pagaduria) {

        // The alternatives are grouped so the eliminado filter applies to every one of them
        List<CatContDistOd> lista = super.executeFindQuery("Select ent FROM CatContDistOd ent " +
                "WHERE ent.eliminado=0 AND (" +
                " ent.catPagaduria.id.idCatPagaduria ='" + pagaduria + "' OR ent.catPagaduria.id.idCatRamo =" + ramo + "" +
                " OR ent.catPagaduria.id.idCatRamo IS NULL AND ent.catPagaduria.id.idCatPagaduria IS NULL)" +
                " ORDER BY ent.quincenaDistribucion, " +
                " ent.catPagaduria.id.idCatPagaduria desc, " +
                "  ent.catPagaduria.id.idCatRamo desc");
        return lista;
    }

}
