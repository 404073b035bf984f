/*
 * invoke applies one fixed action, chosen by the opcode byte given at construction, to the
 * receiver it is called with. Opcodes 2 to 9 and 13 to 20 cast the receiver to SemanticsReceiver,
 * set semantics properties from key and return the unit value. Opcodes 10 to 12 cast it to
 * DbConnection, run one query with key as its only parameter and return a list or a Boolean. Any
 * other opcode does nothing and returns the unit value, and any exception leaves unwrapped through
 * sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The semantics updates (opcodes 2 to 9 and 13 to 20, receiver SemanticsReceiver, key the text)
 * and the WorkManager dependency queries (opcodes 10 to 12, receiver DbConnection, key a work spec
 * or prerequisite id) that R8 had merged into DaoQueryTask with the note and account queries.
 */
public final class SemanticsTextTask implements Filter {
    /**
     * This value selects the branch in invoke. A receiver of the wrong type for its branch fails
     * the cast, and the resulting ClassCastException reaches the caller through the catch.
     */
    public final byte opcode;
    /**
     * Semantics branches use key as the description, tag or text. Database branches bind it as the
     * query's single parameter.
     */
    public final String key;

    public SemanticsTextTask(String key, byte opcode) {
        this.opcode = opcode;
        this.key = key;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The try covers the whole switch, so failed casts and database errors all pass through
        // the same rethrow.
        try {
            byte opcode = this.opcode;
            UnitResult unit = UnitResult.INSTANCE;
            String key = this.key;
            switch (opcode) {
                // Several opcodes do the same work. 2, 13, 14 and 17 to 20 only set the
                // description; 4 and 8 match; 5 and 6 match; 7 and 9 match; 15 and 16 match.
                case 2: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 3: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    // Opcode 3 is the only one that sets live mode to 1, and it sets a tag instead
                    // of a description.
                    SemanticsHelpers.setLiveMode(semantics, 1);
                    SemanticsHelpers.setTag(semantics, key);
                    return unit;
                }
                case 4: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setLiveMode(semantics, 0);
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 5: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    AnnotatedText text = new AnnotatedText(key);
                    PropertyRef[] properties = SemanticsHelpers.delegatedProperties;
                    // The text property holds a one-element list wrapping key.
                    semantics.set(SemanticsKeys.TEXT, Lists.of(text));
                    SemanticsHelpers.setRole(semantics, 0);
                    return unit;
                }
                case 6: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    AnnotatedText text = new AnnotatedText(key);
                    PropertyRef[] properties = SemanticsHelpers.delegatedProperties;
                    semantics.set(SemanticsKeys.TEXT, Lists.of(text));
                    SemanticsHelpers.setRole(semantics, 0);
                    return unit;
                }
                case 7:
                    SemanticsHelpers.setTag((SemanticsReceiver) receiver, key);
                    return unit;
                case 8: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setLiveMode(semantics, 0);
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 9:
                    SemanticsHelpers.setTag((SemanticsReceiver) receiver, key);
                    return unit;
                case 10: {
                    DbConnection connection = (DbConnection) receiver;
                    DbStatement statement = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    ArrayList<String> workSpecIds;
                    try {
                        // The placeholder is parameter 1, because SQLite numbers parameters from
                        // 1. The binding must happen before the first step.
                        statement.bindText(key, 1);
                        workSpecIds = new ArrayList<>();
                        while (statement.step()) {
                            // Column 0 is work_spec_id, the only selected column. With no
                            // dependents the result is an empty list, never null.
                            workSpecIds.add(statement.getText(0));
                        }
                    } finally {
                        // The statement is closed even when binding or stepping throws. The list
                        // is returned only after the close has run.
                        statement.close();
                    }
                    return workSpecIds;
                }
                case 11: {
                    DbConnection connection = (DbConnection) receiver;
                    // Like opcode 10, this looks up rows by prerequisite_id, but it only reports
                    // whether any exist.
                    DbStatement statement = connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    boolean result;
                    try {
                        statement.bindText(key, 1);
                        // An aggregate always yields one row, holding 1 or 0. Three matching rows
                        // give true; none gives false.
                        if (statement.step() && (int) statement.getLong(0) != 0) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 12: {
                    DbConnection connection = (DbConnection) receiver;
                    // True when no prerequisite of this work spec is in a state other than 2. A
                    // work spec with no dependency rows also gives true.
                    DbStatement statement = connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    boolean result;
                    try {
                        statement.bindText(key, 1);
                        // Example: if the work spec's prerequisites are A in state 2 and B in
                        // state 1, then B matches the subquery. The count is 1, so the comparison
                        // gives 0 and the result is false.
                        if (statement.step() && (int) statement.getLong(0) != 0) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 13: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 14: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 15: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    SemanticsHelpers.setRole(semantics, 5);
                    return unit;
                }
                case 16: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    SemanticsHelpers.setRole(semantics, 5);
                    return unit;
                }
                case 17: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 18: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 19: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 20: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                default:
                    return unit;
            }
        } catch (Throwable thrown) {
            // The thrown object is rethrown as it is, not wrapped, so callers see the original
            // checked or unchecked type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked exception escape without a throws clause. The
     * RuntimeException return type only lets callers write throw; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
