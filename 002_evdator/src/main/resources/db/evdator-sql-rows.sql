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
-- Informix SERIAL: the code saves new rows with id 0 and Informix gives such a column the next
-- number of its counter (an explicit larger id moves the counter on). informix.serial(table, column)
-- gives a column the same, through a counter <table>_<column>_seq and a trigger named
-- <table>_<column>; the columns below are the ids that the code saves with 0 and whose entity
-- has no generator.
CREATE OR REPLACE FUNCTION informix.serial_id() RETURNS trigger
  AS 'DECLARE id BIGINT := (to_jsonb(NEW) ->> TG_ARGV[0])::BIGINT;
  BEGIN
    IF id = 0 THEN
      NEW := jsonb_populate_record(NEW, jsonb_build_object(TG_ARGV[0], nextval(TG_ARGV[1])));
    ELSIF id > coalesce(pg_sequence_last_value(TG_ARGV[1]::regclass), 0) THEN
      PERFORM setval(TG_ARGV[1], id);
    END IF;
    RETURN NEW;
  END'
  LANGUAGE plpgsql;
CREATE OR REPLACE FUNCTION informix.serial(tabla TEXT, columna TEXT) RETURNS VOID
  AS 'DECLARE nombre TEXT; secuencia TEXT; maximo BIGINT;
  BEGIN
    SELECT c.relname || ''_'' || columna, quote_ident(n.nspname) || ''.'' || quote_ident(c.relname || ''_'' || columna || ''_seq'')
      INTO nombre, secuencia FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace WHERE c.oid = tabla::regclass;
    EXECUTE format(''CREATE SEQUENCE IF NOT EXISTS %s'', secuencia);
    EXECUTE format(''SELECT max(%I) FROM %s'', columna, tabla) INTO maximo;
    IF maximo > coalesce(pg_sequence_last_value(secuencia::regclass), 0) THEN
      PERFORM setval(secuencia, maximo);
    END IF;
    EXECUTE format(''CREATE OR REPLACE TRIGGER %I BEFORE INSERT ON %s FOR EACH ROW EXECUTE FUNCTION informix.serial_id(%L, %L)'',
      nombre, tabla, columna, secuencia);
  END'
  LANGUAGE plpgsql;
-- the fund availability report and its DAO
SELECT informix.serial('rptuser.disponibilidad', 'id_tabla');
-- the catalogue services (unidad administrativa, usuarios por actividad, diferimiento, compatibilidad)
SELECT informix.serial('cat_unidad_admin', 'id_cat_unidad_admin');
SELECT informix.serial('cat_us_actividad', 'id_cat_us_actividad');
SELECT informix.serial('cat_diferimiento', 'id_cat_diferimiento');
SELECT informix.serial('cat_comp_prestamo', 'id_cat_comp_prestamo');
-- loans, their statuses, cancellations, refinancing, rejections and resettlements
SELECT informix.serial('estatus_prestamo', 'id_estatus_prestamo');
SELECT informix.serial('credito_otorgado', 'id_credito_otorgado');
SELECT informix.serial('cancela_prestamo', 'id_cancela_prestamo');
SELECT informix.serial('cred_refinanciado', 'id_cred_refinanciado');
SELECT informix.serial('sol_rechazada', 'id_sol_rechazada');
SELECT informix.serial('reliquidacion', 'id_reliquidacion');
SELECT informix.serial('regul_fallida', 'id_regul_fallida');
SELECT informix.serial('conv_red_int_mor', 'id_conv_red_int_mor');
SELECT informix.serial('resultado_ccrg', 'id_resultado_ccrg');
-- payroll: control figures, deductions, the delegations' deposits and the payroll dashboard
SELECT informix.serial('cifras_ctrl_nom', 'id_cifras_ctrl_nom');
SELECT informix.serial('deduccion', 'id_deducciones');
SELECT informix.serial('deposito_deleg', 'id_deposito_deleg');
SELECT informix.serial('tablero_ctrl_dep', 'id_tablero_ctrl_dep');
