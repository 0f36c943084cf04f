/*
 * Builds HQL query strings for TelefonoDh rows and passes them to the GenericDao base, whose
 * constructor receives the entity class name. Every read join-fetches the derechohabiente and
 * catTTelefono associations so they arrive loaded. The shared WHERE prefix ties each fetched alias
 * back to the row's own keys, so rows lacking either association do not match. findByExample
 * appends one AND clause per filled field of a sample entity, while updateTelefonoDh rewrites all
 * columns in one bulk UPDATE and reports whether exactly one row changed.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ITelefonoDhDAO;
import net.evdator.application.integration.entity.TelefonoDh;
import net.evdator.common.gdao.GenericDao;

public class TelefonoDhDAO extends GenericDao
  implements ITelefonoDhDAO
{
  public TelefonoDhDAO()
  {
    super("net.evdator.application.integration.entity.TelefonoDh");
  }

  /**
   * Only fields that are set become filters: the id must be positive, the phone must be non-empty,
   * and a nested object counts only when its key is non-null. For example, id 5 and telefono "55"
   * append " AND ent.idTelefonoDh = 5 AND ent.telefono LIKE '%55%' " after the fixed join prefix.
   * A null sample returns an empty list without running a query.
   */
  public List<TelefonoDh> findByExample(TelefonoDh entity)
  {
    String sql = "";
    if (entity == null)
      return new ArrayList();
    sql = "";
    if ((entity.getIdTelefonoDh() != null) && (entity.getIdTelefonoDh().intValue() > 0))
      sql = (sql + " AND ent.idTelefonoDh = " + entity.getIdTelefonoDh());
    if ((entity.getTelefono() != null) && (!(entity.getTelefono().equals(""))))
      // single quotes are doubled so the value stays inside the literal
      sql = (sql + " AND ent.telefono LIKE '%" + entity.getTelefono().replace("'", "''") + "%' ");
    if (entity.getDerechohabiente() != null) {
      if (entity.getDerechohabiente().getNumRenrivan() != null)
        sql = (sql + " AND ent.derechohabiente.numRenrivan = " + entity.getDerechohabiente().getNumRenrivan());
    }
    if (entity.getCatTTelefono() != null) {
      if (entity.getCatTTelefono().getIdCatTTelefono() != null)
        sql = (sql + " AND ent.catTTelefono.idCatTTelefono = " + entity.getCatTTelefono().getIdCatTTelefono());
    }
    // Ends in a WHERE clause so that the optional filters built above, each starting with AND, can
    // be appended directly.
    String condiciones = "left join fetch ent.derechohabiente entidadderechohabiente left join fetch ent.catTTelefono entidadcatTTelefono   WHERE entidadderechohabiente.numRenrivan = ent.derechohabiente.numRenrivan  AND entidadcatTTelefono.idCatTTelefono = ent.catTTelefono.idCatTTelefono ";
    // This compares references, and it holds only while sql is still the literal assigned above,
    // that is, when no filter was appended.
    if (sql == "")
      sql = "Select ent From TelefonoDh ent " + condiciones;
    else {
      sql = "Select ent From TelefonoDh ent  " + condiciones + sql;
    }
    System.out.println("Ejecutando query : " + sql);

    return super.executeFindQuery(sql);
  }

  public List<TelefonoDh> findAllTelefonoDh()
  {
    List entidades = super.executeFindQuery("select entidad from  TelefonoDh entidad left join fetch entidad.derechohabiente entidadderechohabiente left join fetch entidad.catTTelefono entidadcatTTelefono   WHERE entidadderechohabiente.numRenrivan = entidad.derechohabiente.numRenrivan  AND entidadcatTTelefono.idCatTTelefono = entidad.catTTelefono.idCatTTelefono ");

    return entidades;
  }

  /**
   * Returns the first match, or a new empty TelefonoDh and never null when nothing matches.
   * Callers must therefore inspect the id rather than test for null.
   */
  public TelefonoDh findByIdTelefonoDh(Integer id)
  {
    TelefonoDh entidad = new TelefonoDh();
    List entidades = super.executeFindQuery("select entidad from TelefonoDh entidad left join fetch entidad.derechohabiente entidadderechohabiente left join fetch entidad.catTTelefono entidadcatTTelefono  WHERE entidad.idTelefonoDh = " + id + " AND entidadderechohabiente.numRenrivan = entidad.derechohabiente.numRenrivan " + " AND entidadcatTTelefono.idCatTTelefono = entidad.catTTelefono.idCatTTelefono ");

    if (entidades.size() > 0) {
      entidad = (TelefonoDh)entidades.get(0);
    }
    return entidad;
  }

  /**
   * Every column, including the key itself, is reassigned from the entity, and the associations
   * are written as the raw key values taken from the nested objects. Returns true only when the
   * database reports exactly one updated row, and false for 0 rows.
   */
  public boolean updateTelefonoDh(TelefonoDh entidad) {
    int res = 0;
    boolean result = false;
    // single quotes are doubled so the value stays inside the literal
    String telefono = entidad.getTelefono() == null ? null : entidad.getTelefono().replace("'", "''");
    Object derechohabiente = entidad.getDerechohabiente() == null ? null : entidad.getDerechohabiente().getNumRenrivan();
    Object catTTelefono = entidad.getCatTTelefono() == null ? null : entidad.getCatTTelefono().getIdCatTTelefono();
    res = super.executeUpdateQuery("UPDATE TelefonoDh entidad SET  entidad.idTelefonoDh = " + entidad.getIdTelefonoDh() + " , " + " entidad.derechohabiente = " + derechohabiente + " , " + " entidad.catTTelefono = " + catTTelefono + " , " + " entidad.telefono = '" + telefono + "'  " + " WHERE entidad.idTelefonoDh = " + entidad.getIdTelefonoDh());

    if (res == 1)
      result = true;
    else {
      result = false;
    }

    return result; }

  public void getAllDerechohabiente(TelefonoDh entidad)
  {
  }

  public void getAllCatTTelefono(TelefonoDh entidad)
  {
  }
}
