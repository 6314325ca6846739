/*
 * Keeps one sparse row of linear-solver coefficients as a singly linked list threaded through
 * three parallel arrays. variableIds and coefficients hold each entry, nextIndices links slot to
 * slot from head, and insertions keep entries in ascending variable id order. Slot reuse is
 * tracked by tail and full: while not full, a new entry takes the slot after tail; once full, a
 * removal records the freed slot in tail, and an insertion otherwise scans for an id of -1 or
 * doubles all three arrays. Adding or removing an entry also updates the variable's usageCount and
 * calls addToRow or removeFromRow with the owning solver.
 */
package unnamed;

import java.util.Arrays;

public class LinearRow implements LinearSolver.Row {

  /**
   * addVariable treats coefficients strictly between -EPSILON and EPSILON as zero. So 0.0005 is
   * never stored, and 2.0 plus -1.9995 drops the entry.
   */
  public static float EPSILON = 0.001f;

  public int size = 0;
  public final LinearSolver solver;
  public final VariablePool variablePool;
  /**
   * removeVariable sets this to null when the removed variable is the one held here.
   */
  public SolverVariable pivotCandidate = null;

  // we start with a small number of keys
  public int capacity = 8;

  public int[] variableIds = new int[capacity];
  public int[] nextIndices = new int[capacity];
  public float[] coefficients = new float[capacity];
  public int head = -1; // index of head of linked list
  public int tail = -1; // index of the last used storage slot
  /**
   * Set once tail reaches the last slot; from then on tail names a slot to try reusing rather than
   * the next unused one.
   */
  public boolean full = false;

  public LinearRow(LinearSolver solver, VariablePool variablePool) {
      this.solver = solver;
      this.variablePool = variablePool;
  }


  @Override
  public int getSize() {
    return size;
  }

  /**
   * Walks the list from head and returns the variable at the given position, so the cost grows
   * with the position; positions past the end give null.
   */
  @Override
  public SolverVariable getVariable(int index) {
    int currentIndex = head;
    int currIndex = 0;
    while (currentIndex != -1 && currIndex < size) {
      if (currIndex == index) {
        return variablePool.variables[variableIds[currentIndex]];
      }
      currentIndex = nextIndices[currentIndex];
      currIndex++;
    }
    return null;
  }

  /**
   * Adds value to the variable's coefficient, inserting the variable if it is absent;
   * removeFromRow decides whether the variable is told it left the row when its coefficient
   * cancels.
   */
  @Override
  public void addVariable(SolverVariable v, float value, boolean removeFromRow) {

    if (value > -EPSILON && value < EPSILON) {
      return;
    }

    // An empty row puts its first entry in slot 0 and advances tail past it.
    if (head == -1) { // empty case
      head = 0;
      coefficients[head] = value;
      variableIds[head] = v.id;
      nextIndices[head] = -1;
      v.usageCount++;
      v.addToRow(solver);
      size++;
      if (!full) {
        tail++;
        if (tail >= variableIds.length) {
          full = true;
          tail = variableIds.length - 1;
        }
      }
      return;
    }


    // ascending order insertion
    int currentIndex = head;
    int prevIndex = -1;
    // prevIndex ends as the last node with a smaller id, which is where a new entry must be linked
    // to keep ascending order; for ids 2 -> 5 -> 9, inserting 7 links it after 5.
    for (int rowIndex = 0; currentIndex != -1 && rowIndex < size; rowIndex++) {
      if (variableIds[currentIndex] == v.id) {
        float newValue = coefficients[currentIndex] + value;
        if (newValue > -EPSILON && newValue < EPSILON) {
          newValue = 0;
        }
        coefficients[currentIndex] = newValue;

        // A cancelled coefficient unlinks the node, and when the arrays are full its slot index
        // goes into tail so the next insertion tries it first.
        if (newValue == 0) {
          if (currentIndex == head) {
            head = nextIndices[currentIndex];
          } else {
            nextIndices[prevIndex] = nextIndices[currentIndex];
          }
          if (removeFromRow) {
            v.removeFromRow(solver);
          }

          if (full) {
            tail = currentIndex;
          }
          v.usageCount--;
          size--;
        }
        return;
      }
      if (variableIds[currentIndex] < v.id) {
        prevIndex = currentIndex;
      }
      currentIndex = nextIndices[currentIndex];
    }

    // not in the list: add it, trying to reuse a free slot first
    int insertIndex = tail + 1;
    if (full) {
      insertIndex = tail;
      if (variableIds[insertIndex] != -1) {
        insertIndex = variableIds.length;
      }
    }
    if (insertIndex >= variableIds.length && size < variableIds.length) {
      for (int i = 0; i < variableIds.length; i++) {
        if (variableIds[i] == -1) {
          insertIndex = i;
          break;
        }
      }
    }

    // Growing doubles capacity; with all 8 slots taken, insertIndex becomes 8, the arrays grow to
    // 16, tail is set to 7, and the tail++ below moves it to 8.
    if (insertIndex >= variableIds.length) {
      insertIndex = variableIds.length;
      capacity *= 2;
      full = false;
      tail = insertIndex - 1;
      coefficients = Arrays.copyOf(coefficients, capacity);
      variableIds = Arrays.copyOf(variableIds, capacity);
      nextIndices = Arrays.copyOf(nextIndices, capacity);
    }

    variableIds[insertIndex] = v.id;
    coefficients[insertIndex] = value;

    // Links the new entry after prevIndex, or makes it the new head when no smaller id exists.
    if (prevIndex != -1) {
      nextIndices[insertIndex] = nextIndices[prevIndex];
      nextIndices[prevIndex] = insertIndex;
    } else {
      nextIndices[insertIndex] = head;
      head = insertIndex;
    }
    v.usageCount++;
    v.addToRow(solver);
    size++;
    if (!full) {
      tail++;
    }
    if (tail >= variableIds.length) {
      full = true;
      tail = variableIds.length - 1;
    }
  }

  @Override
  public final float removeVariable(SolverVariable v, boolean removeFromRow) {
    if (pivotCandidate == v) {
      pivotCandidate = null;
    }
    if (head == -1) {
      return 0;
    }

    int prevIndex = -1;
    int currentIndex = head;
    for (int rowIndex = 0; currentIndex != -1 && rowIndex < size; rowIndex++) {
      if (variableIds[currentIndex] == v.id) {
        if (currentIndex == head) {
          head = nextIndices[currentIndex];
        } else {
          nextIndices[prevIndex] = nextIndices[currentIndex];
        }
        if (removeFromRow) {
          v.removeFromRow(solver);
        }
        v.usageCount--;
        size--;
        variableIds[currentIndex] = -1;
        if (full) {
          tail = currentIndex;
        }
        return coefficients[currentIndex];
      }
      prevIndex = currentIndex;
      currentIndex = nextIndices[currentIndex];
    }

    return 0;
  }

  @Override
  public float addRow(LinearSolver row, boolean removeFromRow) {

    float value = getCoefficient(row.variable);
    removeVariable(row.variable, removeFromRow);

    LinearSolver.Row other = row.row;
    for (int i = 0, s = other.getSize(); i < s; i++) {
      SolverVariable v = other.getVariable(i);
      float c = other.getCoefficient(v);
      addVariable(v, c * value, removeFromRow);
    }
    return value;
  }

  @Override
  public void divideAll(float value) {
    int currentIndex = head;
    int index = 0;
    while (currentIndex != -1 && index < size) {
      coefficients[currentIndex] /= value;
      currentIndex = nextIndices[currentIndex];
      index++;
    }
  }

  @Override
  public final void setVariable(SolverVariable variable, float value) {
    if (value == 0) {
      removeVariable(variable, true);
      return;
    }

    if (head == -1) { // empty case
      head = 0;
      coefficients[head] = value;
      variableIds[head] = variable.id;
      nextIndices[head] = -1;
      variable.usageCount++;
      variable.addToRow(solver);
      size++;
      if (!full) {
        tail++;
        if (tail >= variableIds.length) {
          full = true;
          tail = variableIds.length - 1;
        }
      }
      return;
    }

    int currentIndex = head;
    int prevIndex = -1;
    int index = 0;
    while (currentIndex != -1 && index < size) {
      if (variableIds[currentIndex] == variable.id) {
        coefficients[currentIndex] = value;
        return;
      }
      if (variableIds[currentIndex] < variable.id) {
        prevIndex = currentIndex;
      }
      currentIndex = nextIndices[currentIndex];
      index++;
    }
    int insertIndex = tail + 1;
    if (full) {
      insertIndex = tail;
      if (variableIds[insertIndex] != -1) {
        insertIndex = variableIds.length;
      }
    }
    if (insertIndex >= variableIds.length && size < variableIds.length) {
      for (int i = 0; i < variableIds.length; i++) {
        if (variableIds[i] == -1) {
          insertIndex = i;
          break;
        }
      }
    }

    if (insertIndex >= variableIds.length) {
      insertIndex = variableIds.length;
      capacity *= 2;
      full = false;
      tail = insertIndex - 1;
      coefficients = Arrays.copyOf(coefficients, capacity);
      variableIds = Arrays.copyOf(variableIds, capacity);
      nextIndices = Arrays.copyOf(nextIndices, capacity);
    }

    variableIds[insertIndex] = variable.id;
    coefficients[insertIndex] = value;

    if (prevIndex != -1) {
      nextIndices[insertIndex] = nextIndices[prevIndex];
      nextIndices[prevIndex] = insertIndex;
    } else {
      nextIndices[insertIndex] = head;
      head = insertIndex;
    }
    variable.usageCount++;
    variable.addToRow(solver);
    size++;
    if (!full) {
      tail++;
    }
    if (size >= variableIds.length) {
      full = true;
    }
    if (tail >= variableIds.length) {
      full = true;
      tail = variableIds.length - 1;
    }
  }

  @Override
  public void negate() {
    int currentIndex = head;
    int index = 0;
    while (currentIndex != -1 && index < size) {

      coefficients[currentIndex] *= -1;
      currentIndex = nextIndices[currentIndex];
      index++;
    }
  }

  @Override
  public final void clear() {
    int currentIndex = head;
    int index = 0;
    while (currentIndex != -1 && index < size) {
      SolverVariable v = variablePool.variables[variableIds[currentIndex]];
      if (v != null) {
        v.removeFromRow(solver);
      }
      currentIndex = nextIndices[currentIndex];
      index++;
    }
    head = -1;
    tail = -1;
    full = false;
    size = 0;
  }

  @Override
  public boolean hasVariable(SolverVariable v) {
    int currentIndex = head;
    if (currentIndex == -1) {
      return false;
    }
    int index = 0;
    while (currentIndex != -1 && index < size) {
      if (variableIds[currentIndex] == v.id) {
        return true;
      }
      currentIndex = nextIndices[currentIndex];
      index++;
    }
    return false;
  }

  @Override
  public float getCoefficientAt(int index) {
    int currentIndex = head;
    int currIndex = 0;
    while (currentIndex != -1 && currIndex < size) {
      if (currIndex == index) {
        return coefficients[currentIndex];
      }
      currentIndex = nextIndices[currentIndex];
      currIndex++;
    }
    return 0;
  }

  @Override
  public final float getCoefficient(SolverVariable v) {
    int currentIndex = head;
    int index = 0;
    while (currentIndex != -1 && index < size) {
      if (variableIds[currentIndex] == v.id) {
        return coefficients[currentIndex];
      }
      currentIndex = nextIndices[currentIndex];
      index++;
    }
    return 0;
  }

  @Override
  public String toString() {
    int currentIndex = head;
    String s = "";
    int index = 0;
    while (currentIndex != -1 && index < size) {
      s += " -> " + coefficients[currentIndex] + " : " + variablePool.variables[variableIds[currentIndex]];
      currentIndex = nextIndices[currentIndex];
      index++;
    }
    return s;
  }
}
