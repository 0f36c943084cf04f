-- Catalogue rows that the program's code names by id, loaded at every start after Hibernate has
-- created the entity tables (each row once), and the columns that the program's SQL reads on an
-- entity's table but the entity does not map. One statement per ';'.

-- The audit log of the catalogue services (BitacoraInterceptor): module 2 and the operations
-- SAVE (27), DELETE (28) and UPDATE (29) that each record points at. eliminado '0': not deleted.
INSERT INTO cat_modulo (id_cat_modulo, nombre_modulo, eliminado)
  SELECT 2, 'CRUD', '0' WHERE NOT EXISTS (SELECT 1 FROM cat_modulo WHERE id_cat_modulo = 2);
INSERT INTO cat_operacion (id_cat_operacion, descripcion, eliminado)
  SELECT 27, 'SAVE', '0' WHERE NOT EXISTS (SELECT 1 FROM cat_operacion WHERE id_cat_operacion = 27);
INSERT INTO cat_operacion (id_cat_operacion, descripcion, eliminado)
  SELECT 28, 'DELETE', '0' WHERE NOT EXISTS (SELECT 1 FROM cat_operacion WHERE id_cat_operacion = 28);
INSERT INTO cat_operacion (id_cat_operacion, descripcion, eliminado)
  SELECT 29, 'UPDATE', '0' WHERE NOT EXISTS (SELECT 1 FROM cat_operacion WHERE id_cat_operacion = 29);

-- The requested amount of a resource request, read by the refund-resources reports
-- (DevolucionesPorDescuentosImprocedentesReport, ListadoDelSolRecursos,
-- ReporteRadicacionRecursosDevolucionesDescuentosImprocedentes).
ALTER TABLE radicacion_sol ADD COLUMN IF NOT EXISTS monto DOUBLE PRECISION;
-- The short-term amount and the balance breakdown of a salary-notice change, read by the fund
-- availability and credit recovery reports (DisponibilidadFondoPrestamosIndicadoresBasicosGestionReport,
-- ReporteRecuperacionDeCreditoIndicadoresBasicosDeGestion).
ALTER TABLE modifica_sal_ind ADD COLUMN IF NOT EXISTS monto_corto_plazo DOUBLE PRECISION;
ALTER TABLE modifica_sal_ind ADD COLUMN IF NOT EXISTS id_cat_desglose_sald INTEGER;
-- rptuser.disponibilidad.id_tabla is a SERIAL: the fund availability report and its DAO insert 0,
-- which a SERIAL column turns into the next number of its own counter.
CREATE SEQUENCE IF NOT EXISTS rptuser.disponibilidad_id_tabla_seq;
CREATE OR REPLACE FUNCTION rptuser.disponibilidad_id_tabla() RETURNS trigger
  AS 'BEGIN IF NEW.id_tabla = 0 THEN NEW.id_tabla := nextval(''rptuser.disponibilidad_id_tabla_seq''); END IF; RETURN NEW; END'
  LANGUAGE plpgsql;
CREATE OR REPLACE TRIGGER disponibilidad_id_tabla BEFORE INSERT ON rptuser.disponibilidad
  FOR EACH ROW EXECUTE FUNCTION rptuser.disponibilidad_id_tabla();
